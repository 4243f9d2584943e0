/*
 * Checks record rules without the console: soft deletes spreading through the database triggers,
 * removal of documentaries whose referenced record is deleted, and how DocumentaryUtility reads
 * and copies documentaries. Records are stored with add, which gives each one the test connection
 * and session. The deleted helper reads the record_deleted flag straight from the table by primary
 * key, so the assertions check the database rather than the objects in memory.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.db.model.INBaseRecordTypeModify;
import com.pelridex.AppTestBase;
import com.pelridex.data.documentary.utility.DocumentaryUtility;
import com.pelridex.data.registration.RegistrationType;
import com.pelridex.data.registration.RegistrationTypeList;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RecordsTest extends AppTestBase {

    /**
     * TableOtherField rows point at their owner by class name and key; this is the class name used
     * for DocumentaryList owners.
     */
    private static final String LIST_CLASS = DocumentaryList.class.getCanonicalName();

    /**
     * Relies on each table's key column being named id_ followed by the table name, and gives null
     * when no row matches.
     */
    private String deleted(String table, INAbstractRecordObject record) throws SQLException {
        String key = ((com.inceptium.db.model.INBaseRecord) record)._getPrimaryKeyID();
        return value("select record_deleted from " + table + " where id_" + table + " = " + key);
    }

    @Test
    void softDeleteCascadesThroughTheTriggers() throws SQLException {
        // The type has path code 1-3. Entries and rows with code 1-3 should follow it into
        // deletion, while those with code 1 should not.
        DocumentType type = add(new DocumentType(), "full_Path_Code", "1-3");
        RegistrationTypeList entry = add(new RegistrationTypeList(), "cod_Type_Document", "1-3");
        RegistrationTypeList otherEntry = add(new RegistrationTypeList(), "cod_Type_Document", "1");
        DefineDocumentField definition = add(new DefineDocumentField(), "id_DocumentType", type.getId_DocumentType());
        TableOtherField definedField = add(new TableOtherField(), "id_DefineDocumentField", definition.getId_DefineDocumentField());
        DocumentaryList row = add(new DocumentaryList(), "cod_Type_Document", "1-3");
        DocumentaryList otherRow = add(new DocumentaryList(), "cod_Type_Document", "1");
        // rowField belongs to otherRow by class name and key, not through a field definition.
        TableOtherField rowField = add(new TableOtherField(), "class_TableRef", LIST_CLASS, "id_record_ref", otherRow.getId_DocumentaryList());

        // Deleting the type marks the entries and rows with its code and the fields defined for
        // it, and through that definition the values of those fields; records with code 1 stay.
        type.deleteRecordSoft();
        assertEquals("1", deleted("RegistrationTypeList", entry));
        assertEquals("0", deleted("RegistrationTypeList", otherEntry));
        assertEquals("1", deleted("DefineDocumentField", definition));
        assertEquals("1", deleted("TableOtherField", definedField));
        assertEquals("1", deleted("DocumentaryList", row));
        assertEquals("0", deleted("DocumentaryList", otherRow));

        // Deleting the entry for code 1 reaches the row with that code, and from that row its
        // field value.
        otherEntry.deleteRecordSoft();
        assertEquals("1", deleted("DocumentaryList", otherRow));
        assertEquals("1", deleted("TableOtherField", rowField));

        // Deleting a row directly marks only the field whose class name is DocumentaryList; the
        // same key under another class stays.
        DocumentaryList lastRow = add(new DocumentaryList());
        TableOtherField lastField = add(new TableOtherField(), "class_TableRef", LIST_CLASS, "id_record_ref", lastRow.getId_DocumentaryList());
        TableOtherField otherClassField = add(new TableOtherField(), "class_TableRef", "x.Other", "id_record_ref", lastRow.getId_DocumentaryList());
        lastRow.deleteRecordSoft();
        assertEquals("1", deleted("TableOtherField", lastField));
        assertEquals("0", deleted("TableOtherField", otherClassField));
    }

    @Test
    void deletingAReferencedRecordDeletesItsDocumentaries() throws SQLException {
        String typeClass = DocumentType.class.getCanonicalName();
        // Only referring matches both the deleted type's class name and key 7; the other two
        // differ in key or in class.
        Documentary referring = add(new Documentary(), "class_TableRef", typeClass, "id_record_Ref", "7");
        Documentary otherKey = add(new Documentary(), "class_TableRef", typeClass, "id_record_Ref", "8");
        Documentary otherClass = add(new Documentary(), "class_TableRef", RegistrationType.class.getCanonicalName(), "id_record_Ref", "7");
        DocumentType deletedType = new DocumentType();
        deletedType.setId_DocumentType("7");
        deletedType.setSql_connection(cnn);

        // The hook is called by hand, as after a delete. Without a session on the deleted record
        // it changes nothing.
        new Documentary().whenRefClassModify(deletedType, INBaseRecordTypeModify.AFTER_DELETE);
        assertEquals("0", deleted("Documentary", referring), "nothing is done without a session");

        deletedType.setWeb_Session(session);
        new Documentary().whenRefClassModify(deletedType, INBaseRecordTypeModify.AFTER_DELETE);
        assertEquals("1", deleted("Documentary", referring));
        assertEquals("0", deleted("Documentary", otherKey));
        assertEquals("0", deleted("Documentary", otherClass));
    }

    @Test
    void utilityReadsAndCopiesTheDocumentariesOfARecord() throws SQLException {
        // One documentary for customer 5, with one document row and one field value, gives the
        // three levels that the utility reads and copies.
        Documentary documentary = add(new Documentary(), "class_TableRef", "x.Customer", "id_record_Ref", "5", "title", "Contratto");
        DocumentaryList row = add(new DocumentaryList(), "id_Documentary", documentary.getId_Documentary(), "des_Type_Document", "Identita");
        add(new TableOtherField(), "class_TableRef", LIST_CLASS, "id_record_ref", row.getId_DocumentaryList(), "fieldKey", "Numero", "fieldValue", "AB1");
        DocumentaryUtility utility = DocumentaryUtility.getNewInstance(session);

        List<INAbstractRecordObject> documentaries = utility.getDocumentary(session, "5", "x.Customer");
        assertEquals("Contratto", ((Documentary) documentaries.get(0)).getTitle());
        assertEquals("Identita", ((DocumentaryList) utility.getDocumentaryList(session, documentary.getId_Documentary()).get(0)).getDes_Type_Document());
        assertEquals("AB1", ((TableOtherField) utility.getDocumentField(session, row.getId_DocumentaryList(), LIST_CLASS).get(0)).getFieldValue());

        // Copying to customer 6 makes new records at each level, linked to the new keys, as the
        // counts of 2 distinct keys show.
        utility.copyDocumentary(session, "6", "x.Customer", documentaries);
        Documentary copy = (Documentary) utility.getDocumentary(session, "6", "x.Customer").get(0);
        assertEquals("Contratto", copy.getTitle());
        DocumentaryList copiedRow = (DocumentaryList) utility.getDocumentaryList(session, copy.getId_Documentary()).get(0);
        assertEquals("Identita", copiedRow.getDes_Type_Document());
        assertEquals("AB1", ((TableOtherField) utility.getDocumentField(session, copiedRow.getId_DocumentaryList(), LIST_CLASS).get(0)).getFieldValue());
        assertEquals("2", value("select count(distinct id_Documentary) from Documentary"));
        assertEquals("2", value("select count(distinct id_DocumentaryList) from DocumentaryList"));
        assertEquals("2", value("select count(distinct id_TableOtherField) from TableOtherField"));

        // The originals are unchanged: customer 5 still has one record at each level.
        assertEquals(1, utility.getDocumentary(session, "5", "x.Customer").size());
        assertEquals(1, utility.getDocumentaryList(session, documentary.getId_Documentary()).size());
        assertEquals(1, utility.getDocumentField(session, row.getId_DocumentaryList(), LIST_CLASS).size());
    }
}
