/*
 * After any update of a RegistrationTypeList row that leaves record_deleted true, marks deleted
 * every live DocumentaryList row with the same cod_Type_Document, across all registration types.
 * Updates with record_deleted false change nothing.
 */
package com.pelridex.data.registration;

import com.inceptium.core.classtodb.mysql.INRecordTrigger;

public class TriggerAfterSoftDeleteRegistrationTypeList extends INRecordTrigger {
    
    @Override
    public String getPersonalTrigger() {
        String sql = "AFTER UPDATE ON RegistrationTypeList "
                + "FOR EACH ROW\n"
                + "BEGIN\n"
                + "if new.record_deleted = true THEN\n"
                + "update DocumentaryList SET record_deleted = new.record_deleted where cod_Type_Document = new.cod_Type_Document and record_deleted=0;\n"
                + "end if;\n"
                + "end";
        return sql;
    }
}
