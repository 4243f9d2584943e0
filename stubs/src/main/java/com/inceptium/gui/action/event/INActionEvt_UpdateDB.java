/* Stand-in for the Inceptium host: saves the card's record of a class. */
package com.inceptium.gui.action.event;

public class INActionEvt_UpdateDB extends INActionEvent {

    public final Class<?> recordClass;
    public final String confirmMessage;

    public INActionEvt_UpdateDB(Class<?> recordClass) {
        this(recordClass, false, "");
    }

    public INActionEvt_UpdateDB(Class<?> recordClass, boolean confirm, String confirmMessage) {
        this.recordClass = recordClass;
        this.confirmMessage = confirm ? confirmMessage : "";
    }
}
