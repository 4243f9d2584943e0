/* Stand-in for the Inceptium host: a check box. */
package com.inceptium.gui.desktop.dataentry;

public class INCheckBox extends INDataEntryBox {
}
