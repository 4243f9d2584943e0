/* Stand-in for the Inceptium host: opens a URL in the browser. */
package com.inceptium.gui.action.event;

public class INActionEvt_OpenURL extends INActionEvent {

    public final String url;
    public final boolean newWindow;

    public INActionEvt_OpenURL(String url, boolean newWindow) {
        this.url = url;
        this.newWindow = newWindow;
    }
}
