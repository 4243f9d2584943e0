package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Definisco il modello utilizzato per descrivee i singoli documenti
 */
public class DefineDocumentField extends INBaseRecord {

    /**
     * Every field starts as "" or false. A row created by DocumentType._getNewTableOtherField
     * therefore carries only id_DocumentType, and full_cod_DocumentType when the type was found,
     * on its first insert.
     */
    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_DefineDocumentField = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_DocumentType = "";
    
    /**
     * This is a copy of DocumentType.full_Path_Code taken when the field is created; this class
     * does not keep it in step afterwards. Documentary.addNeededDocument selects field definitions
     * by matching this value against a registration list's cod_Type_Document.
     */
    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String full_cod_DocumentType = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String fieldKey = "";

    /**
     * Becomes the starting fieldValue of each TableOtherField that Documentary.addNeededDocument
     * creates from this definition.
     */
    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String defaultFieldValue = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String fieldType = "";
    
    @INAnnClass(save = "1", type = 5, json_Include = "1")
    private boolean riquired = false;

    
    
    /**
     * @return the riquired
     */
    public boolean isRiquired() {
        return riquired;
    }

    /**
     * @param riquired the riquired to set
     */
    public void setRiquired(boolean riquired) {
        this.riquired = riquired;
    }


    /**
     * @return the id_DefineDocumentField
     */
    public String getId_DefineDocumentField() {
        return id_DefineDocumentField;
    }

    /**
     * @param id_DefineDocumentField the id_DefineDocumentField to set
     */
    public void setId_DefineDocumentField(String id_DefineDocumentField) {
        this.id_DefineDocumentField = id_DefineDocumentField;
    }

    /**
     * @return the id_DocumentType
     */
    public String getId_DocumentType() {
        return id_DocumentType;
    }

    /**
     * @param id_DocumentType the id_DocumentType to set
     */
    public void setId_DocumentType(String id_DocumentType) {
        this.id_DocumentType = id_DocumentType;
    }

    /**
     * @return the fieldKey
     */
    public String getFieldKey() {
        return fieldKey;
    }

    /**
     * @param fieldKey the fieldKey to set
     */
    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    /**
     * @return the defaultFieldValue
     */
    public String getDefaultFieldValue() {
        return defaultFieldValue;
    }

    /**
     * @param defaultFieldValue the defaultFieldValue to set
     */
    public void setDefaultFieldValue(String defaultFieldValue) {
        this.defaultFieldValue = defaultFieldValue;
    }

    /**
     * @return the fieldType
     */
    public String getFieldType() {
        return fieldType;
    }

    /**
     * @param fieldType the fieldType to set
     */
    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }


    /**
     * @return the full_cod_DocumentType
     */
    public String getFull_cod_DocumentType() {
        return full_cod_DocumentType;
    }

    /**
     * @param full_cod_DocumentType the full_cod_DocumentType to set
     */
    public void setFull_cod_DocumentType(String full_cod_DocumentType) {
        this.full_cod_DocumentType = full_cod_DocumentType;
    }

    
 
    /**
     * Declares DocumentType as the table this one depends on, matching id_DocumentType, which
     * points to it.
     */
    @Override
    public List<Class> _getClassDependentTable(){
        List<Class> lista=new ArrayList<>();
        lista.add(DocumentType.class);
        return lista;
    }
   
}
