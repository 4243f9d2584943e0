/* Stand-in for the Inceptium host: how a panel lays out its components. */
package com.inceptium.gui.desktop.base;

public enum INComponentLayout {
    BORDER_LAYOUT,
    HORIZONTAL_GRID
}
