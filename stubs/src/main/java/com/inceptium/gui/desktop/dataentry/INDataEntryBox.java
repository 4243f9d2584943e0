/* Stand-in for the Inceptium host: a box showing a field of the card's record; a combo box when it has a
 * list of choices. */
package com.inceptium.gui.desktop.dataentry;

import com.inceptium.gui.action.event.INActionEvent;
import com.inceptium.gui.desktop.base.INComponent;

import java.util.ArrayList;
import java.util.List;

public class INDataEntryBox extends INComponent {

    public String label = "";
    public String field = "";
    public String value = "";
    public String aliasName = "";
    public INDataEntryBoxType type = INDataEntryBoxType.TEXT;
    public boolean editableBox = true;
    public boolean dataCalculateOnLostFocus;
    public int grow = 1;
    public INActionEvent actionEvent;
    private final List<String> comboBoxList = new ArrayList<>();

    public void setEditableBox(boolean editableBox) {
        this.editableBox = editableBox;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setDataCalculateOnLostFocus(boolean dataCalculateOnLostFocus) {
        this.dataCalculateOnLostFocus = dataCalculateOnLostFocus;
    }

    public void setGrow(int grow) {
        this.grow = grow;
    }

    public void setActionEvent(INActionEvent actionEvent) {
        this.actionEvent = actionEvent;
    }

    public List<String> getComboBoxList() {
        return comboBoxList;
    }
}
