/*
 * Defines a MySQL AFTER UPDATE trigger on DocumentType that fires once a row has record_deleted
 * set. It then soft-deletes the RegistrationTypeList rows whose cod_Type_Document equals the row's
 * full_Path_Code, and the DefineDocumentField rows that carry its id_DocumentType.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.mysql.INRecordTrigger;

public class TriggerAfterSoftDeleteDocumentType extends INRecordTrigger{

    @Override
    public String getPersonalTrigger() {
        // The record_deleted=0 guards touch only rows that are still live, and the
        // DefineDocumentField update in turn fires that table's own trigger.
        String sql = " AFTER UPDATE ON DocumentType FOR EACH ROW\n" +
                "BEGIN\n" +
                "if new.record_deleted = true THEN\n" +
                "update RegistrationTypeList SET record_deleted = new.record_deleted where cod_Type_Document = new.full_Path_Code and record_deleted=0;\n"+
                "update DefineDocumentField SET record_deleted = new.record_deleted where id_DocumentType = new.id_DocumentType and record_deleted=0;\n"+
                "end if;\n" +
                "end;";
        return sql;
    }
}
