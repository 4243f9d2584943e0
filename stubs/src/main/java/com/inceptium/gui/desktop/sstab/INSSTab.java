/* Stand-in for the Inceptium host: a set of tabs, one a component. */
package com.inceptium.gui.desktop.sstab;

import com.inceptium.gui.desktop.panel.INPanel;

public class INSSTab extends INPanel {
}
