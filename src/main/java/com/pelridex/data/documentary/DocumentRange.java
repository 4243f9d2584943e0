/*
 * Stores an id and a reference pair, a table class string and a record id, each marked by
 * INAnnClass for saving and JSON output, with plain getters and setters.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

import java.util.List;

public class DocumentRange extends INBaseRecord {

    /**
     * Fields start as empty strings, so getters return null only after a setter stores null.
     */
    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_DocumentRange = "";
    @INAnnClass(save = "1", type = 2, json_Include = "1", size = 256)
    private String class_TableRef = "";
    @INAnnClass(save = "1", type = 2, json_Include = "1", size = 256)
    private String id_record_Ref = "";

    public String getId_DocumentRange() {
        return id_DocumentRange;
    }

    public void setId_DocumentRange(String id_DocumentRange) {
        this.id_DocumentRange = id_DocumentRange;
    }

    public String getClass_TableRef() {
        return class_TableRef;
    }

    public void setClass_TableRef(String class_TableRef) {
        this.class_TableRef = class_TableRef;
    }

    public String getId_record_Ref() {
        return id_record_Ref;
    }

    public void setId_record_Ref(String id_record_Ref) {
        this.id_record_Ref = id_record_Ref;
    }


    /**
     * Returns null, not an empty list, so callers must check for null before iterating.
     */
    public List<Class> _getClassDependentTable() {
        return null;
    }
}
