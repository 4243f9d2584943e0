/*
 * Record type for a scheduled entry. It holds its own id_Scheduler, the id_Calendar of a Calendar,
 * start and end values as longs, free-text object, description and action fields, and a pair
 * naming another table class and a record in it. Its id_Scheduler value is the one that
 * ActionManagement and AllertManagement store, and its dependency list names Calendar. Every field
 * is set and read only through plain accessors.
 */
package com.pelridex.data.scheduler;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;
import com.pelridex.data.calendar.Calendar;

import java.util.ArrayList;
import java.util.List;

public class Scheduler extends INBaseRecord{
      
    @INAnnClass(type = 2, save = "1", json_Include = "1")
    private String id_Scheduler = "";    

    /**
     * Holds the same kind of value that Calendar keeps in its own id_Calendar field.
     */
    @INAnnClass(type = 2, save = "1", json_Include = "1")
    private String id_Calendar = "";    

    /**
     * The two date fields are longs annotated with type 1, where the String fields use type 2.
     * Both start at 0, and no setter checks that end_Date is not before start_Date.
     */
    @INAnnClass(type = 1, size = 256, save = "1", json_Include = "1")
    private long start_Date = 0L;    

    @INAnnClass(type = 1, size = 256, save = "1", json_Include = "1")
    private long end_Date = 0L;    

    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String object = "";            

    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String description = "";            

    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String action = "";            

    /**
     * class_TableRef and id_record_Ref are kept as free Strings, and nothing here checks that the
     * named class or record exists.
     */
    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String class_TableRef = "";            

    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String id_record_Ref = "";           
   
    public String getId_Scheduler() {
        return id_Scheduler;
    }

    public void setId_Scheduler(String id_Scheduler) {
        this.id_Scheduler = id_Scheduler;
    }

    public String getId_Calendar() {
        return id_Calendar;
    }

    public void setId_Calendar(String id_Calendar) {
        this.id_Calendar = id_Calendar;
    }

    

    public long getStart_Date() {
        return start_Date;
    }

    public void setStart_Date(long start_Date) {
        this.start_Date = start_Date;
    }

    public long getEnd_Date() {
        return end_Date;
    }

    public void setEnd_Date(long end_Date) {
        this.end_Date = end_Date;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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
    
    

   @Override
   public List<Class> _getClassDependentTable() {
       // A new list on each call, holding only Calendar.
       List<Class> lista = new ArrayList<>();
       lista.add(Calendar.class);
       return lista;
   }
}
