/* Stand-in for the Inceptium host: a part of a screen. */
package com.inceptium.gui.desktop.base;

public class INComponent {

    public String name = "";
}
