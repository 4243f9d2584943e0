/* Stand-in for the Inceptium host: what a list column shows. */
package com.inceptium.gui.desktop.dblist;

public enum INDBListColumnType {
    TEXT,
    BOOLEAN,
    NUMERIC,
    DATE
}
