/*
 * Builds a task that, for the caller's web session, loads the Documentary last soft-updated under
 * the id_record request parameter and raises an open-URL event with its getUrlLinkDomain address.
 * A task name built from the session id works as a per-session guard: when a task of that name is
 * already registered, nothing is opened. The status is set to TASK_END at the end of every run,
 * and the task declares a 60-second limit.
 */
package com.pelridex.data.documentary.action;

import com.inceptium.bridge.INBridge;
import com.inceptium.core.task.INTASK_STATUS;
import com.inceptium.core.task.INTask;
import com.inceptium.core.task.INTaskInterface;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.INAction;
import com.inceptium.gui.action.event.INActionEvt_OpenURL;
import com.pelridex.data.documentary.Documentary;

import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Action_OpenUrl_Documentary extends INAction {

    @Override
    public INTaskInterface getPersonalAction() {

        INTaskInterface task = new INTaskInterface() {
            @Override
            public void Run(INTask task) {


                String id_record = "";
                task.setCurrentStatus(INTASK_STATUS.TASK_RUNNING);


                try {
                    // If decoding the parameter fails, the error is only logged and id_record
                    // stays empty, so the lookup below runs with an empty id.
                    id_record = task.getInhttpparam().getNoNullParamValue("id_record");
                } catch (UnsupportedEncodingException ex) {
                    Logger.getLogger(Action_OpenUrl_Documentary.class.getName()).log(Level.SEVERE, null, ex);
                }


                // Lookup by name, e.g. session id S1 gives openurl_docS1; this task takes that
                // name only when no registered task holds it.
                INTask momtask = INBridge.containerINWebTask.getTaskFromName("openurl_doc"+task.getWebSessioID());
                if (momtask == null) {

                    task.setName("openurl_doc"+task.getWebSessioID());

                    INWebSession session = INBridge.controllerWebSession.getSession(task.getWebSessioID());
                    if (session != null) {
                        Documentary link = (Documentary) session.getLastSoftUpdateRecord(Documentary.class, id_record);
                        // With no matching record no event is raised, yet the task still reaches
                        // TASK_END below.
                        if (link != null) {
                            task.setNewEventFromTask(new INActionEvt_OpenURL(link.getUrlLinkDomain(), true));
                        }
                    }

                }




                task.setCurrentStatus(INTASK_STATUS.TASK_END);
            }

            @Override
            public int getMaxTimeToRunInSecond() {
                return 60;
            }
        };

        return (task);
    }
}
