/* Stand-in for the Inceptium host: a form. */
package com.inceptium.gui.desktop.form;

import com.inceptium.gui.desktop.panel.INPanel;

public class INForm extends INPanel {
}
