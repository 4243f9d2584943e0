/* Stand-in for the Inceptium host: a card of boxes and buttons in a grid of rows; it shows the record
 * whose key it holds. */
package com.inceptium.gui.desktop.base;

import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.panel.INPanel;

import java.util.LinkedHashMap;
import java.util.Map;

public class INComponentGroup extends INPanel {

    public INDataSource dataSource;
    public String recordKey = "";
    private final Map<String, INPanel> grid = new LinkedHashMap<>();

    public void setDataSource(INDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public INPanel _getPanelFromPosition(int x, int y) {
        return grid.computeIfAbsent(x + "," + y, position -> {
            INPanel panel = new INPanel();
            AddComponents(panel);
            return panel;
        });
    }

    public INDataEntryBox AddNewDataEntryBox(String label, String field, int x, int y) {
        return AddNewDataEntryBox(label, field, x, y, INDataEntryBoxType.TEXT);
    }

    public INDataEntryBox AddNewDataEntryBox(String label, String field, int x, int y, INDataEntryBoxType type) {
        INDataEntryBox box = AddNewDataBox(INDataEntryBox.class, label, field, x, y);
        box.type = type;
        return box;
    }

    public <T extends INDataEntryBox> T AddNewDataBox(Class<T> boxClass, String label, String field, int x, int y) {
        T box = AddNewComponentInGrid(boxClass, field, x, y);
        box.label = label;
        box.field = field;
        return box;
    }

    public <T extends INComponent> T AddNewComponentInGrid(Class<T> componentClass, String name, int x, int y) {
        try {
            T component = componentClass.getDeclaredConstructor().newInstance();
            component.name = name;
            _getPanelFromPosition(x, y).AddComponents(component);
            return component;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
