/*
 * Holds one entry listed under a RegistrationType and linked to it by id_RegistrationType. Each
 * entry names a document type by code and description and flags whether that type is required.
 * QRegistrationTypeLyst joins cod_Type_Document to DocumentType full_Path_Code, and a trigger
 * cascades a soft delete of a row to the DocumentaryList rows with the same code.
 */
package com.pelridex.data.registration;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

import java.util.ArrayList;
import java.util.List;

public class RegistrationTypeList extends INBaseRecord {

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_RegistrationTypeList = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_RegistrationType = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String description = "";
    
    /**
     * This code is the join key both for the QRegistrationTypeLyst view and for the soft-delete
     * trigger on DocumentaryList.
     */
    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String cod_Type_Document = "";
    
    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String des_Type_Document = "";
    
    @INAnnClass(save = "1", type = 5, size = 256, json_Include = "1")
    private boolean required = false;
    

    public String getId_RegistrationTypeList() {
        return id_RegistrationTypeList;
    }

    public void setId_RegistrationTypeList(String id_RegistrationTypeList) {
        this.id_RegistrationTypeList = id_RegistrationTypeList;
    }

    public String getId_RegistrationType() {
        return id_RegistrationType;
    }

    public void setId_RegistrationType(String id_RegistrationType) {
        this.id_RegistrationType = id_RegistrationType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCod_Type_Document() {
        return cod_Type_Document;
    }

    public void setCod_Type_Document(String cod_Type_Document) {
        this.cod_Type_Document = cod_Type_Document;
    }

    public String getDes_Type_Document() {
        return des_Type_Document;
    }

    public void setDes_Type_Document(String des_Type_Document) {
        this.des_Type_Document = des_Type_Document;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    

    /**
     * Reports RegistrationType as the single table class this record depends on, building a new
     * list on each call.
     */
    public List<Class> _getClassDependentTable() {
        List<Class> list= new ArrayList<>();
        list.add(RegistrationType.class);
        return list; 
    }

}
