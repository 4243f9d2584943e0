/* Stand-in for the Inceptium host: an action that the web runs as a task. */
package com.inceptium.gui.action;

import com.inceptium.core.task.INTaskInterface;

public abstract class INAction {

    public abstract INTaskInterface getPersonalAction();
}
