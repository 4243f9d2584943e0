/* Stand-in for the Inceptium host: the tasks running now and the open sessions. */
package com.inceptium.bridge;

import com.inceptium.core.task.INTask;
import com.inceptium.core.websession.INWebSession;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class INBridge {

    public static final INContainerWebTask containerINWebTask = new INContainerWebTask();
    public static final INControllerWebSession controllerWebSession = new INControllerWebSession();

    public static class INContainerWebTask {

        private final List<INTask> tasks = new CopyOnWriteArrayList<>();

        public INTask getTaskFromName(String name) {
            return tasks.stream().filter(task -> task.getName().equals(name)).findFirst().orElse(null);
        }

        public void addTask(INTask task) {
            tasks.add(task);
        }

        public void removeTask(INTask task) {
            tasks.remove(task);
        }
    }

    public static class INControllerWebSession {

        private final Map<String, INWebSession> sessions = new ConcurrentHashMap<>();

        public INWebSession getSession(String id) {
            return sessions.get(id);
        }

        public void addSession(INWebSession session) {
            sessions.put(session.getId(), session);
        }
    }
}
