/*
 * Record type with the same two identifier fields as ActionManagement plus a notice_Type String.
 * All three default to empty and are reached through getters and setters, and the record lists
 * Scheduler as its dependent class.
 */
package com.pelridex.data.scheduler;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

import java.util.ArrayList;
import java.util.List;

public class AllertManagement extends INBaseRecord{
      
    @INAnnClass(type = 2, save = "1", json_Include = "1")
    private String id_AllertManagement = "";    

    @INAnnClass(type = 2, save = "1", json_Include = "1")
    private String id_Scheduler = "";    

    /**
     * Unlike the two identifier fields, this one carries an explicit size of 256 in its
     * annotation.
     */
    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String notice_Type = "";    
   
    public String getId_AllertManagement() {
        return id_AllertManagement;
    }

    public void setId_AllertManagement(String id_AllertManagement) {
        this.id_AllertManagement = id_AllertManagement;
    }

    public String getId_Scheduler() {
        return id_Scheduler;
    }

    public void setId_Scheduler(String id_Scheduler) {
        this.id_Scheduler = id_Scheduler;
    }

    public String getNotice_Type() {
        return notice_Type;
    }

    public void setNotice_Type(String notice_Type) {
        this.notice_Type = notice_Type;
    }

   

   @Override
   public List<Class> _getClassDependentTable() {
       // Built fresh on each call, holding Scheduler alone.
       List<Class> lista = new ArrayList<>();
       lista.add(Scheduler.class);
       return lista;
   }
}
