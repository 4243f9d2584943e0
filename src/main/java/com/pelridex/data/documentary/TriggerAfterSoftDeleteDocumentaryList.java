/*
 * Defines an AFTER UPDATE trigger on DocumentaryList that soft-deletes the TableOtherField rows
 * referencing the flagged row by id and by the DocumentaryList class name; the record_deleted=0
 * guard leaves already-deleted rows untouched, so repeated updates change nothing.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.mysql.INRecordTrigger;

public class TriggerAfterSoftDeleteDocumentaryList extends INRecordTrigger{

    @Override
    public String getPersonalTrigger() {
        String sql = "AFTER UPDATE ON DocumentaryList FOR EACH ROW\n" +
                "BEGIN\n" +
                "if new.record_deleted = true THEN\n" +
                "update TableOtherField SET record_deleted = new.record_deleted where id_record_ref = new.id_DocumentaryList and class_TableRef='com.pelridex.data.documentary.DocumentaryList' and record_deleted=0;\n"+
                "end if;\n" +
                "end";
        return sql;
    }
}
