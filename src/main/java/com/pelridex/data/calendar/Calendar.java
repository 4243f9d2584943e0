/*
 * Record type holding a calendar's identifier and a description, each a String that defaults to
 * empty, with plain getters and setters on top of INBaseRecord.
 */
package com.pelridex.data.calendar;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

import java.util.List;

public class Calendar extends INBaseRecord{
      
    @INAnnClass(type = 2, save = "1", json_Include = "1")
    private String id_Calendar = "";    

    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String description = "";    
    
    public String getId_Calendar() {
        return id_Calendar;
    }

    public void setId_Calendar(String id_Calendar) {
        this.id_Calendar = id_Calendar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    

   @Override
   public List<Class> _getClassDependentTable() {
       // Returns null rather than an empty list, so any code that reads this must check for null
       // first.
       return null;
   }
}
