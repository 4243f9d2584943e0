/* Stand-in for the Inceptium host: where a component sits. */
package com.inceptium.gui.desktop.base;

public enum INComponentDirection {
    CENTER,
    RIGHT
}
