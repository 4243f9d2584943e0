/* Stand-in for the Inceptium host: a panel holding components. */
package com.inceptium.gui.desktop.panel;

import com.inceptium.gui.desktop.base.INComponent;
import com.inceptium.gui.desktop.base.INComponentDirection;
import com.inceptium.gui.desktop.base.INComponentLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class INPanel extends INComponent {

    public String title = "";
    public INComponentDirection direction;
    public INComponentLayout layout;
    private final List<INComponent> components = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComponentDirection(INComponentDirection direction) {
        this.direction = direction;
    }

    public void setComponentLayout(INComponentLayout layout) {
        this.layout = layout;
    }

    public void AddComponents(INComponent... added) {
        components.addAll(Arrays.asList(added));
    }

    public List<INComponent> getComponents() {
        return components;
    }
}
