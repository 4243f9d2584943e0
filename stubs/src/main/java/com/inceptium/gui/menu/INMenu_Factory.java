/* Stand-in for the Inceptium host: makes menu entries. */
package com.inceptium.gui.menu;

public class INMenu_Factory {

    public INMenu createNewMenu(String title, int width) {
        return new INMenu(title, width);
    }
}
