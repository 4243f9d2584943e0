/* Stand-in for the Inceptium host: a box for a long text. */
package com.inceptium.gui.desktop.dataentry;

public class INTextEdit extends INDataEntryBox {
}
