/* Stand-in for the Inceptium host: the app that the host loads. */
package com.inceptium.core.app;

import com.inceptium.core.task.INTask;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.menu.INDock;
import com.inceptium.gui.menu.INMenu_Factory;

public abstract class InceptiumApp {

    public abstract void load(INTask task, INWebSession session);

    public abstract void close(INTask task);

    public abstract INDock getWebIncDock(INWebSession session);

    public abstract INDock getMobileIncDock(INWebSession session);

    public abstract INMenu_Factory getWebIncMenuFactory();
}
