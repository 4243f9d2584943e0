/* Stand-in for the Inceptium host: opens a form, with parameters "key=value" joined by "::". */
package com.inceptium.gui.action.event;

import com.inceptium.gui.desktop.form.data.INStandardDataForm;

public class INActionEvt_ShowComponent extends INActionEvent {

    public final Class<? extends INStandardDataForm> form;
    public String parameter = "";

    public INActionEvt_ShowComponent(Class<? extends INStandardDataForm> form) {
        this.form = form;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
