/*
 * Copies a Documentary tree from one owning record to another. Each Documentary row is re-pointed
 * to a new record reference and class and inserted again. Its DocumentaryList rows are then
 * fetched by the old id and inserted under the new one, and each list's TableOtherField rows are
 * copied the same way. The three get methods build SQL filters from escaped literals for the
 * record factory, and the three copy methods chain through them, taking each new parent id from
 * the last insert on the connection.
 */
package com.pelridex.data.documentary.utility;

import com.inceptium.core.classtodb.INFactoryRecords;
import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.core.websession.INWebSession;
import com.pelridex.data.documentary.Documentary;
import com.pelridex.data.documentary.DocumentaryList;
import com.pelridex.data.documentary.TableOtherField;

import java.util.List;

public class DocumentaryUtility {

    private final INWebSession web_session;

    public DocumentaryUtility(INWebSession web_session) {
        this.web_session = web_session;
    }

    public static DocumentaryUtility getNewInstance(INWebSession web_session) {
        return new DocumentaryUtility(web_session);
    }

    // Escapes a value placed inside a single-quoted SQL literal
    private static String escapeSql(String value) {
        // For example O'Brien becomes O''Brien and a backslash becomes two backslashes; null stays
        // null, and string concatenation then writes the text null into the filter.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Loads the Documentary rows attached to one record, matching both the record id and the
     * owning class name.
     */
    public List<INAbstractRecordObject> getDocumentary(INWebSession session, String id_recordRef, String classRef) {
        List<INAbstractRecordObject> listDocumentary = INFactoryRecords.getNewIstance(session).getRecordsObjects(
                session.getCnn_sql(),
                "where id_record_Ref='" + escapeSql(id_recordRef) + "' and class_TableRef='" + escapeSql(classRef) + "'",
                "", "",
                Documentary.class, true);
        return listDocumentary;
    }

    /**
     * Loads the DocumentaryList rows whose parent is the given Documentary id.
     */
    public List<INAbstractRecordObject> getDocumentaryList(INWebSession session, String id_Documentary) {
        List<INAbstractRecordObject> listDocumentaryList = INFactoryRecords.getNewIstance(session).getRecordsObjects(
                session.getCnn_sql(),
                "where id_Documentary='" + escapeSql(id_Documentary) + "'",
                "", "",
                DocumentaryList.class, true);
        return listDocumentaryList;
    }

    /**
     * Loads the TableOtherField rows attached to a record and class; copyDocumentaryList calls it
     * with a list id and the DocumentaryList class name.
     */
    public List<INAbstractRecordObject> getDocumentField(INWebSession session, String id_recordRef, String classRef) {
        List<INAbstractRecordObject> listDocumentField = INFactoryRecords.getNewIstance(session).getRecordsObjects(
                session.getCnn_sql(),
                "where id_record_ref='" + escapeSql(id_recordRef) + "' and class_TableRef='" + escapeSql(classRef) + "'",
                "", "",
                TableOtherField.class, true);
        return listDocumentField;
    }

    /**
     * The passed records are themselves changed and inserted again, so after the call they carry
     * the new references and new ids. For example, a Documentary with id 5 under record A is saved
     * under record B and gets, say, id 12; the lists that had id_Documentary 5 are then copied
     * under 12.
     */
    public void copyDocumentary(INWebSession session, String newIdRecordRef, String newClassTableRef, List<INAbstractRecordObject> listoldDocumentary) {
        for (INAbstractRecordObject listDocumentary : listoldDocumentary) {
            Documentary singleDocumentary = (Documentary) listDocumentary;
            // Read before addToDB so the old lists can still be found; the copied lists hang off
            // the id of the last insert on the connection.
            String oldIdDocumentary = singleDocumentary.getId_Documentary();
            singleDocumentary.setId_record_Ref(newIdRecordRef);
            singleDocumentary.setClass_TableRef(newClassTableRef);
            singleDocumentary.addToDB();
            singleDocumentary.setId_Documentary(singleDocumentary._getLastInsertIDInConnection());
            copyDocumentaryList(session, singleDocumentary.getId_Documentary(), getDocumentaryList(session, oldIdDocumentary));
        }
    }

    public void copyDocumentaryList(INWebSession session, String newidDocumentary, List<INAbstractRecordObject> listoldDocumentaryList) {
        for (INAbstractRecordObject listDocumentaryList : listoldDocumentaryList) {
            DocumentaryList singleList = (DocumentaryList) listDocumentaryList;
            // The old id must be read before it is overwritten with the new insert id, because the
            // field rows are looked up by the old list id.
            String oldIdDocumentaryList = singleList.getId_DocumentaryList();
            singleList.setId_Documentary(newidDocumentary);
            singleList.addToDB();
            singleList.setId_DocumentaryList(singleList._getLastInsertIDInConnection());

            copyDocumentField(session, singleList.getId_DocumentaryList(),
                    DocumentaryList.class.getCanonicalName(),
                    getDocumentField(session, oldIdDocumentaryList,
                            DocumentaryList.class.getCanonicalName()));
        }
    }

    public void copyDocumentField(INWebSession session, String newIdRecordRef, String newClassTableRef, List<INAbstractRecordObject> listDocumentField) {
        for (INAbstractRecordObject listDocument : listDocumentField) {
            TableOtherField singleDocument = (TableOtherField) listDocument;
            singleDocument.setId_record_ref(newIdRecordRef);
            singleDocument.setClass_TableRef(newClassTableRef);
            singleDocument.addToDB();
        }
    }

}
