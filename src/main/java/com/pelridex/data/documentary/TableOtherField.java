/*
 * Stores one extra key/value/type entry attached to a record, which is named by class_TableRef and
 * id_record_ref, and to a DefineDocumentField through id_DefineDocumentField. The triggers in this
 * package soft-delete these rows when the owning DocumentaryList row or the linked
 * DefineDocumentField row gets record_deleted set, matching on those reference columns. Every
 * value is a string that defaults to empty.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

import java.util.List;

public class TableOtherField extends INBaseRecord {

    @INAnnClass(save = "1", type = 2, json_Include = "1")

    private String id_TableOtherField = "";

    /**
     * Holds a canonical class name; the DocumentaryList trigger compares it with the literal
     * 'com.pelridex.data.documentary.DocumentaryList', so renaming or moving that class stops the
     * cascade for existing rows.
     */
    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String class_TableRef = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String id_record_ref = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String id_DefineDocumentField = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String fieldKey = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String fieldValue = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String fieldType = "";

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getId_TableOtherField() {
        return id_TableOtherField;
    }

    public void setId_TableOtherField(String id_TableOtherField) {
        this.id_TableOtherField = id_TableOtherField;
    }

    public String getClass_TableRef() {
        return class_TableRef;
    }

    public void setClass_TableRef(String class_TableRef) {
        this.class_TableRef = class_TableRef;
    }

    public String getId_record_ref() {
        return id_record_ref;
    }

    public void setId_record_ref(String id_record_ref) {
        this.id_record_ref = id_record_ref;
    }

    public String getId_DefineDocumentField() {
        return id_DefineDocumentField;
    }

    public void setId_DefineDocumentField(String id_DefineDocumentField) {
        this.id_DefineDocumentField = id_DefineDocumentField;
    }

    /**
     * Returns null instead of a list, whereas DocumentaryList returns a list here.
     */
    @Override
    public List<Class> _getClassDependentTable() {
        return null;
    }
}
