/*
 * Defines an AFTER UPDATE trigger on DefineDocumentField that soft-deletes the live
 * TableOtherField rows carrying the flagged field's id, extending the cascade that the
 * DocumentType trigger starts.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.mysql.INRecordTrigger;

public class TriggetAfterSoftDeleteDefineDocumentField extends INRecordTrigger {
    @Override
    public String getPersonalTrigger() {
        String sql = "AFTER UPDATE ON DefineDocumentField FOR EACH ROW\n" +
                "BEGIN\n" +
                "if new.record_deleted = true THEN\n" +
                "update TableOtherField SET record_deleted = new.record_deleted where id_DefineDocumentField = new.id_DefineDocumentField and record_deleted=0;\n"+
                "end if;\n" +
                "end";
        return sql;
    }
}
