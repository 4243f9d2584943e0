/* Stand-in for the Inceptium host: a tree of all the rows; its depended field links a row to its father. */
package com.inceptium.gui.desktop.dblist;

import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.db.INDataSource;

public class INDBTreeView extends INDBList {

    public INDBTreeView(String name, INDataSource dataSource) {
        super(name, dataSource);
    }

    public void setRefINDBpanelAlias(INComponentGroup card) {
        this.card = card;
    }
}
