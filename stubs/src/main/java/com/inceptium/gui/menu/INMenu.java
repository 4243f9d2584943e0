/* Stand-in for the Inceptium host: a menu entry. */
package com.inceptium.gui.menu;

import com.inceptium.gui.action.event.INActionEvent;

import java.util.ArrayList;
import java.util.List;

public class INMenu {

    public final String title;
    public final int width;
    public final List<INMenu> children = new ArrayList<>();
    public INActionEvent actionEvent;

    public INMenu(String title, int width) {
        this.title = title;
        this.width = width;
    }

    public void addChildren(INMenu child) {
        children.add(child);
    }

    public void setActionEvent(INActionEvent actionEvent) {
        this.actionEvent = actionEvent;
    }
}
