/* Stand-in for the Inceptium host: a button. */
package com.inceptium.gui.desktop.button;

import com.inceptium.gui.action.event.INActionEvent;
import com.inceptium.gui.desktop.base.INComponent;

public class INButton extends INComponent {

    public String text = "";
    public String backgroundColor = "";
    public INActionEvent actionEvent;

    public void setText(String text) {
        this.text = text;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setActionEvent(INActionEvent actionEvent) {
        this.actionEvent = actionEvent;
    }
}
