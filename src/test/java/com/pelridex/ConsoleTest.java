/*
 * Drives the app end to end through the console, as a user types it. Each test passes command
 * lines to run, which clears the captured output, executes the lines in order and returns all the
 * console printed. The test then checks that text for expected lines and reads stored values back
 * with value. The command arrays are ordered scripts that build on one another, and key 1 refers
 * to the first row each script adds in a database made anew for every test.
 */
package com.pelridex;

import org.junit.jupiter.api.Test;

import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each job driven through the console as a user types it.
 */
class ConsoleTest extends AppTestBase {

    /**
     * Opens the Tipo Documento form from the menu, adds an empty row and selects it so the card
     * holds record 1, then types the description and saves.
     */
    private static final String[] DOCUMENT_TYPE = {"open Tipo Documento", "new dbl_Document_Type",
        "select dbl_Document_Type 1", "set description Identita", "press bt_salva"};
    /**
     * Starts by pressing bt_altro on the form that DOCUMENT_TYPE left open, so it must run right
     * after that script. The field row it adds is stored under document type 1, as
     * fieldsOfADocumentTypeAreDefinedAndSaved checks.
     */
    private static final String[] FIELD = {"press bt_altro", "new db_list_Table_Oder_Field",
        "select db_list_Table_Oder_Field 1", "set fieldKey Numero", "set fieldType DATE",
        "set defaultFieldValue 01/01/2000", "set riquired true", "press bt_salva"};
    /**
     * Opening a form from the menu clears any forms that earlier scripts left open.
     */
    private static final String[] REGISTRATION_TYPE = {"open Tipo Registrazione", "new dbl_Registration_Type",
        "select dbl_Registration_Type 1", "set description Assunzione", "press bt_salva"};
    /**
     * Needs the form that REGISTRATION_TYPE left open and document type 1 already stored, because
     * choose looks that record up by key and copies its fields into the card.
     */
    private static final String[] REQUIRED = {"press bt_altro", "new db_list_template_registration",
        "select db_list_template_registration 1", "choose cod_Type_Document 1", "set required true", "press bt_salva"};
    /**
     * Saving with registration type 1 brings that type's required document, and that document's
     * field, under the documentary.
     */
    private static final String[] DOCUMENTARY = {"open Registrazione Documenti", "new db_list_documentary",
        "select db_list_documentary 1", "choose cod_Type_Registration 1", "set title Mario Rossi",
        "set documentary_Date 17/12/2026", "set description_b64 Nuovo assunto", "press brt_salva"};

    /** A document type with a field, a registration type that requires it and a documentary of it. */
    private String documentary() {
        // The order matters, because each script works on the form or the key-1 rows that the
        // script before it left.
        run(DOCUMENT_TYPE);
        run(FIELD);
        run(REGISTRATION_TYPE);
        run(REQUIRED);
        // Only the last script's output comes back, since every call to run clears what was
        // captured before.
        return run(DOCUMENTARY);
    }

    /**
     * Checks containment rather than equality, because the whole open form is printed after each
     * command; on failure the message shows the full output.
     */
    private static void assertPrinted(String printed, String... lines) {
        for (String line : lines) {
            assertTrue(printed.contains(line), () -> "no \"" + line + "\" in:\n" + printed);
        }
    }

    @Test
    void menuShowsTheDock() {
        // An exact match: menu prints the dock with two spaces of indent per level and no form
        // after it. The final empty string yields the trailing line separator.
        assertEquals(String.join(System.lineSeparator(), "Gestione", "  Registrazione Documenti", "Definizioni",
                "  Tipo Registrazione", "  Tipo Documento", ""), run("menu"));
    }

    @Test
    void documentTypesMakeATree() throws SQLException {
        run(DOCUMENT_TYPE);
        // Row 1 is still selected when row 2 is added, and the expected output shows row 2 under
        // it with the path Identita/Patente.
        String printed = run("new dbl_Document_Type", "select dbl_Document_Type 2", "set description Patente", "press bt_salva");
        assertPrinted(printed, "   1 | 1 | Identita | Identita", " > 2 | 2 | Identita/Patente | Patente");
        // The leading space comes from row 1's empty father; row 2 has father 1 and path code 1-2.
        assertEquals(" 1;1 1-2", value("select group_concat(id_Father, ' ', full_Path_Code separator ';') from DocumentType"));
    }

    @Test
    void fieldsOfADocumentTypeAreDefinedAndSaved() throws SQLException {
        run(DOCUMENT_TYPE);
        assertPrinted(run(FIELD), "== Aggiungi Campi Documento ==", " > 1 | Numero | 01/01/2000 | DATE | true");
        // The typed true is stored as 1, while the date default is kept as the typed text.
        assertEquals("1 1 Numero DATE 01/01/2000 1", value("select concat_ws(' ', id_DocumentType, full_cod_DocumentType,"
                + " fieldKey, fieldType, defaultFieldValue, riquired) from DefineDocumentField"));
    }

    @Test
    void registrationTypesMakeATree() throws SQLException {
        run(REGISTRATION_TYPE);
        String printed = run("new dbl_Registration_Type", "select dbl_Registration_Type 2", "set description Tempo pieno", "press bt_salva");
        assertPrinted(printed, " > 2 | 2 | Assunzione/Tempo pieno | Tempo pieno");
        assertEquals("1-2", value("select full_Path_Code from RegistrationType where id_RegistrationType = 2"));
    }

    @Test
    void aRegistrationTypeListsItsRequiredDocuments() throws SQLException {
        run(DOCUMENT_TYPE);
        run(REGISTRATION_TYPE);
        // The read-only description box was filled by choose from document type 1.
        assertPrinted(run(REQUIRED), "== Lista Tipo Documenti Registrazione ==", " > 1 | Identita | true",
                "Tipo Documento [des_Type_Document] (read only): Identita");
        assertEquals("1 1 Identita 1", value("select concat_ws(' ', id_RegistrationType, cod_Type_Document,"
                + " des_Type_Document, required) from RegistrationTypeList"));
        // Delete is soft, so the row stays in RegistrationTypeList with its flag set; the count is
        // read from QRegistrationTypeLyst, which the test expects to drop it.
        run("delete db_list_template_registration 1");
        assertEquals("0", value("select count(*) from QRegistrationTypeLyst"));
    }

    @Test
    void aDocumentaryGetsTheDocumentsItsRegistrationRequires() throws SQLException {
        // The save copied the required Identita document into DocumentaryList, and its Numero
        // field with the default value into TableOtherField.
        assertPrinted(documentary(), " > 1 | Assunzione | Mario Rossi | 17/12/2026", "Tipo Registration [des_Type_Registration] (read only): Assunzione");
        assertEquals("Nuovo assunto", value("select description_b64 from Documentary"));
        assertEquals("1 Identita", value("select concat_ws(' ', id_Documentary, des_Type_Document) from DocumentaryList"));
        assertEquals("Numero 01/01/2000", value("select concat_ws(' ', fieldKey, fieldValue) from TableOtherField"));
    }

    @Test
    void otherDocumentsShowAndEditTheirFields() throws SQLException {
        documentary();
        // The dialog lists the documentary's document rows. edit changes a field row in line and
        // saves it at once, and the date stays as the typed text.
        String printed = run("press bt_altri_doc", "select db_list_documentary_user 1", "edit db_list_field_user 1 fieldValue 02/02/2002");
        assertPrinted(printed, " > 1 | Identita | false", "   1 | Numero | 02/02/2002 | DATE");
        assertEquals("02/02/2002", value("select fieldValue from TableOtherField"));
    }

    @Test
    void remindersBelongToTheSelectedRecord() throws SQLException {
        // With no documentary selected, the reminder dialog finds no reference record and prints
        // SQL_RECORD_NOT_FOUND, yet the form still opens.
        String printed = run("open Registrazione Documenti", "press bt_prom", "new db_list_Event");
        assertPrinted(printed, "SQL_RECORD_NOT_FOUND", "== Promemoria ==");

        documentary();
        printed = run("press bt_prom", "new db_list_Event", "select db_list_Event 1", "set object Scadenza",
                "set start_Date 31/12/2026", "set status aperto", "press bt_salva");
        // The reminder refers to the selected documentary, shown as its key, title and date.
        assertPrinted(printed, "\"record_ref_detail\":\"Rif 1 - Mario Rossi - 17/12/2026\"", " > 1 | Scadenza | 31/12/2026 | aperto");

        // After close, the reminder dialog of the document row must not list Scadenza, and its new
        // row 2 is empty.
        printed = run("close", "press bt_altri_doc", "select db_list_documentary_user 1", "press bt_prom", "new db_list_Event");
        assertPrinted(printed, "\"record_ref_detail\":\"Rif 1 - Identita\"", "   2 |  |  | ");
        assertTrue(!printed.contains("Scadenza"), printed);
        // Only the first reminder is tied to Documentary; the second one belongs to the
        // DocumentaryList row.
        assertEquals("1", value("select count(*) from INNotification where class_TableRef = 'com.pelridex.data.documentary.Documentary'"));
    }

    @Test
    void fileAndLinkOpensWithTheRecord() {
        documentary();
        // The dialog is bound to the app class, the record class and key 1 of the selected
        // documentary.
        assertPrinted(run("press mostraLInk"), "== File & Link ==", "class_app [class_app] (read only): com.pelridex.IncAppDocumentary",
                "[class_TableRef] (read only): com.pelridex.data.documentary.Documentary", "[id_recordref] (read only): 1");
        String printed = run("close", "press bt_altri_doc", "select db_list_documentary_user 1", "press upload_link");
        assertPrinted(printed, "[class_TableRef] (read only): com.pelridex.data.documentary.DocumentaryList", "[id_recordref] (read only): 1");
    }

    @Test
    void actionsOpenTheSelectedRecordsLink() throws SQLException {
        documentary();
        // The link is written straight into the table, so the action must read it from the stored
        // record.
        cnn.createStatement().execute("update Documentary set urlLink = 'files/contratto.pdf'");
        // The relative link is printed behind the local host address; the newline is swapped for
        // the platform separator because println ends each line with it.
        String printed = run("select db_list_documentary 1", "action com.pelridex.data.documentary.action.Action_OpenUrl_Documentary id_record=1");
        assertPrinted(printed, "open url http://localhost:8080/files/contratto.pdf\ntask TASK_END".replace("\n", System.lineSeparator()));

        // No documentary has key 2, so no URL is opened, but the task still ends.
        printed = run("action com.pelridex.data.documentary.action.Action_OpenUrl_Documentary id_record=2");
        assertTrue(!printed.contains("open url") && printed.contains("task TASK_END"), printed);

        printed = run("press bt_altri_doc", "select db_list_documentary_user 1",
                "action com.pelridex.data.documentary.action.Action_OpenUrl_OtherFielsDocumentary id_record=1");
        // The document row has no link, so only the bare host address is expected.
        assertPrinted(printed, "open url http://localhost:8080/", "task TASK_END");
    }

    @Test
    void unknownNamesPrintAnErrorAndTheConsoleGoesOn() {
        // Each bad command prints its error and the next one still runs. Once Tipo Documento
        // opens, that form is printed after every later command.
        String printed = run("open Nessuno", "open Tipo Documento", "new nessuna", "set nessuno x", "press nessuno", "choose description 1");
        assertPrinted(printed, "error: no menu Nessuno", "error: no list nessuna in Tipo Documento",
                "error: no field nessuno in Tipo Documento", "error: no button nessuno in Tipo Documento",
                "error: nothing to choose on description", "== Tipo Documento ==");
    }
}
