/*
 * Checks the rules that run just before a save by calling beforeRecordUpdate directly on stored
 * records. One test covers the tree paths of document and registration types. The other covers how
 * a documentary's document rows follow its registration type. Each test starts from an empty
 * database, so the first record of each class has key 1, and the expected strings rely on that.
 */
package com.pelridex.data.documentary;

import com.inceptium.db.model.INBaseRecord;
import com.pelridex.AppTestBase;
import com.pelridex.data.registration.RegistrationType;
import com.pelridex.data.registration.RegistrationTypeList;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RulesTest extends AppTestBase {

    /**
     * Stores a type under the father given, then works out its paths as a save does; returns
     * "father full_Path_Code full_Path_Description".
     */
    private String paths(INBaseRecord type, String father, String description) {
        // The record is stored first so that it has a key, which becomes the last part of its path
        // code.
        add(type, "id_Father", father, "description", description);
        type.beforeRecordUpdate();
        return type._getFieldText("id_Father") + " " + type._getFieldText("full_Path_Code") + " " + type._getFieldText("full_Path_Description");
    }

    @Test
    void pathsFollowTheFathers() {
        // With no father, the path is just key 1 and the description; the result starts with a
        // space because the father is empty.
        assertEquals(" 1 A", paths(new DocumentType(), "", "A"));
        // An alias that nothing has filled counts as no father: the father comes back empty and
        // the path is key 2.
        assertEquals(" 2 X", paths(new DocumentType(), "@dbl_Document_Type", "X"));
        // Father 1 has path 1 and description A, so the third record gets 1-3 and A/B.
        assertEquals("1 1-3 A/B", paths(new DocumentType(), "1", "B"));
        // Record 4 names itself as father and ends up with no paths.
        DocumentType own = add(new DocumentType(), "id_Father", "4", "description", "O");
        own.beforeRecordUpdate();
        assertEquals("", own.getFull_Path_Code() + own.getFull_Path_Description());

        // The same four cases for registration types, whose keys start again at 1 in their own
        // table.
        assertEquals(" 1 A", paths(new RegistrationType(), "", "A"));
        assertEquals(" 2 X", paths(new RegistrationType(), "@dbl_Registration_Type", "X"));
        assertEquals("1 1-3 A/B", paths(new RegistrationType(), "1", "B"));
        RegistrationType ownRegistration = add(new RegistrationType(), "id_Father", "4", "description", "O");
        ownRegistration.beforeRecordUpdate();
        assertEquals("", ownRegistration.getFull_Path_Code() + ownRegistration.getFull_Path_Description());
    }

    @Test
    void savingADocumentaryBringsItsDocumentsInLineWithItsRegistrationType() throws SQLException {
        // A field definition for document type code 1, with default X and order 4.
        add(new DefineDocumentField(), "full_cod_DocumentType", "1", "fieldKey", "Numero", "fieldType", "TEXT",
                "defaultFieldValue", "X", "progressiveOrder", "4");
        RegistrationType hiring = add(new RegistrationType(), "full_Path_Code", "1");
        add(new RegistrationTypeList(), "id_RegistrationType", hiring.getId_RegistrationType(),
                "cod_Type_Document", "1", "des_Type_Document", "Identita", "progressiveOrder", "2");
        // A second registration type whose list asks for codes 9 and 8.
        RegistrationType leaving = add(new RegistrationType(), "full_Path_Code", "2");
        add(new RegistrationTypeList(), "id_RegistrationType", leaving.getId_RegistrationType(), "cod_Type_Document", "9");
        add(new RegistrationTypeList(), "id_RegistrationType", leaving.getId_RegistrationType(), "cod_Type_Document", "8");

        // A documentary that was never stored has no key, so the rule adds no document rows for
        // it.
        Documentary unsaved = new Documentary();
        unsaved.setSql_connection(cnn);
        unsaved.setCod_Type_Registration("1");
        unsaved.beforeRecordUpdate();
        assertEquals("0", value("select count(*) from DocumentaryList"));

        Documentary documentary = add(new Documentary(), "cod_Type_Registration", "1");
        documentary.beforeRecordUpdate();
        // The rule runs twice to show that a second run adds no duplicate rows or fields.
        documentary.beforeRecordUpdate();
        // The row copies code, description and order from the registration list. The field copies
        // key, type, default value and order from the definition, linked to row 1 by class name.
        assertEquals("1 Identita 2", value("select concat_ws(' ', cod_Type_Document, des_Type_Document, progressiveOrder) from DocumentaryList"));
        assertEquals("1", value("select count(*) from DocumentaryList"));
        assertEquals("Numero TEXT X 4 com.pelridex.data.documentary.DocumentaryList 1", value(
                "select concat_ws(' ', fieldKey, fieldType, fieldValue, progressiveOrder, class_TableRef, id_record_ref) from TableOtherField"));
        assertEquals("1", value("select count(*) from TableOtherField"));

        // Changing the registration type and saving marks the old row and its field deleted, and
        // adds rows for 9 and 8 in the list's order.
        documentary.setCod_Type_Registration("2");
        documentary.updateToDB();
        assertEquals("1", value("select group_concat(id_DocumentaryList) from DocumentaryList where record_deleted = 1"));
        assertEquals("9,8", value("select group_concat(cod_Type_Document order by id_DocumentaryList) from DocumentaryList where record_deleted = 0"));
        assertEquals("1", value("select record_deleted from TableOtherField"));

        // After the list is changed directly in the table, running the rule again replaces the row
        // for 8 with one for 7, while 9 stays.
        cnn.createStatement().execute("update RegistrationTypeList set cod_Type_Document = '7' where cod_Type_Document = '8'");
        documentary.beforeRecordUpdate();
        assertEquals("9,7", value("select group_concat(cod_Type_Document order by id_DocumentaryList) from DocumentaryList where record_deleted = 0"));
    }
}
