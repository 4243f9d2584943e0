/* Stand-in for the Inceptium host: a list of rows; its name is the alias of the selected row's key. */
package com.inceptium.gui.desktop.dblist;

import com.inceptium.gui.desktop.base.INComponent;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.db.INDataSource;

import java.util.ArrayList;
import java.util.List;

public class INDBList extends INComponent {

    public record Column(String label, String field, INDBListColumnType type) {
    }

    public INDataSource dataSource;
    public INComponentGroup card;
    public final List<Column> columns = new ArrayList<>();
    public String selected = "";
    public boolean addRecord = true;
    public boolean search = true;
    public boolean inLineEdit;
    public int height;
    public int width;

    public INDBList(String name, INDataSource dataSource) {
        this(name, dataSource, null);
    }

    public INDBList(String name, INDataSource dataSource, INComponentGroup card) {
        this.name = name;
        this.dataSource = dataSource;
        this.card = card;
    }

    public void AddDBListColumn(String label, String field, INDBListColumnType type) {
        columns.add(new Column(label, field, type));
    }

    public void setDataSource(INDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setAddRecord(boolean addRecord) {
        this.addRecord = addRecord;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public void setInLineEdit(boolean inLineEdit) {
        this.inLineEdit = inLineEdit;
    }
}
