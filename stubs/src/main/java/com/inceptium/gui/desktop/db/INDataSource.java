/* Stand-in for the Inceptium host: where a list or a card takes its rows and saves them. */
package com.inceptium.gui.desktop.db;

public class INDataSource {

    public final Class<?> dataClass;
    public final String keyField;
    public String fieldNameIDDependedClass = "";
    public String recoversIDFromAlias = "";
    public Class<?> newRecordClass;
    public String newRecordMethod = "";
    public String newRecordParams = "";
    public Class<?> updateClass;
    public String selectRecordCommand = "";

    public INDataSource(Class<?> dataClass) {
        this(dataClass, "");
    }

    public INDataSource(Class<?> dataClass, String keyField) {
        this.dataClass = dataClass;
        this.keyField = keyField;
        this.updateClass = dataClass;
    }

    public void setFieldNameIDDependedClass(String fieldNameIDDependedClass) {
        this.fieldNameIDDependedClass = fieldNameIDDependedClass;
    }

    public void setRecoversIDFromAlias(String recoversIDFromAlias) {
        this.recoversIDFromAlias = recoversIDFromAlias;
    }

    public void setNewRecordCommand(Class<?> newRecordClass, String newRecordMethod, String newRecordParams) {
        this.newRecordClass = newRecordClass;
        this.newRecordMethod = newRecordMethod;
        this.newRecordParams = newRecordParams;
    }

    public void setDataSourceClassNameForUpdate(Class<?> updateClass) {
        this.updateClass = updateClass;
    }

    public void setSelectRecordCommand(String selectRecordCommand) {
        this.selectRecordCommand = selectRecordCommand;
    }
}
