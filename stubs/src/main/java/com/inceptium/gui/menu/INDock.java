/* Stand-in for the Inceptium host: the dock of top menus. */
package com.inceptium.gui.menu;

import java.util.ArrayList;
import java.util.List;

public class INDock {

    public final List<INMenu> menus = new ArrayList<>();

    public void addDockMenu(INMenu menu) {
        menus.add(menu);
    }
}
