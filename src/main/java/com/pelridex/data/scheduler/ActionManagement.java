/*
 * Record type pairing an id_AllertManagement value with an id_Scheduler value, both empty Strings
 * until set, and naming Scheduler as its only dependent class.
 */
package com.pelridex.data.scheduler;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

import java.util.ArrayList;
import java.util.List;

public class ActionManagement extends INBaseRecord{
      
    @INAnnClass(type = 2, save = "1", json_Include = "1")
    private String id_AllertManagement = "";    

    @INAnnClass(type = 2, save = "1", json_Include = "1")
    private String id_Scheduler = "";    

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

    

   @Override
   public List<Class> _getClassDependentTable() {
       // A new list is built on every call, so a caller that changes it does not alter what later
       // calls return.
       List<Class> lista = new ArrayList<>();
       lista.add(Scheduler.class);
       return lista;
   }
}
