/* Stand-in for the Inceptium host: a task run for a web session, with its parameters and the events it raises. */
package com.inceptium.core.task;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.gui.action.event.INActionEvent;

import java.util.ArrayList;
import java.util.List;

public class INTask {

    private final INHttpRequestParams inhttpparam;
    private final String webSessioID;
    private final List<INActionEvent> events = new ArrayList<>();
    private String name = "";
    private INTASK_STATUS currentStatus;

    public INTask(INHttpRequestParams inhttpparam, String webSessioID) {
        this.inhttpparam = inhttpparam;
        this.webSessioID = webSessioID;
    }

    public INHttpRequestParams getInhttpparam() {
        return inhttpparam;
    }

    public String getWebSessioID() {
        return webSessioID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public INTASK_STATUS getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(INTASK_STATUS currentStatus) {
        this.currentStatus = currentStatus;
    }

    public List<INActionEvent> getEvents() {
        return events;
    }

    public void setNewEventFromTask(INActionEvent event) {
        events.add(event);
    }
}
