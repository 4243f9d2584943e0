/*
 * Maps one row of the DocumentaryList table: a typed document entry tied to a Documentary through
 * id_Documentary, with a description, a required marker and a stored link. Web callers use
 * _getNewNotification to load the record the session last soft-updated and store an INNotification
 * that points back at it. getUrlLinkDomain turns the stored urlLink into a full address using the
 * record's web session, and the open-URL action for DocumentaryList reads that address. The two
 * _getClass overrides return fixed lists of related record classes.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.scheduler.INNotification;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;
import com.inceptium.db.model.urllink.INTableUrlLink;
import com.inceptium.util.INUrlUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DocumentaryList extends INBaseRecord {

    @INAnnClass(save = "1", type = 2, json_Include = "1")

    private String id_DocumentaryList = "";
    @INAnnClass(save = "1", type = 2, json_Include = "1", createIndex = true)

    private String id_Documentary = "";
    @INAnnClass(save = "1", type = 6, json_Include = "1")
    private String description_b64 = "";
    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String cod_Type_Document = "";
    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String des_Type_Document = "";
    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String required = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String urlLink = "";
    /**
     * Marked save="0" unlike every other field here; getUrlLinkDomain never reads it, so
     * setUrlLinkDomain does not change what that getter returns.
     */
    @INAnnClass(save = "0", type = 2, json_Include = "1")
    private String urlLinkDomain = "";

    public DocumentaryList() {

    }


    /**
     * Recomputed on each call by INUrlUtil.restIncUrl from urlLink and the web session attached to
     * this record; Action_OpenUrl_OtherFielsDocumentary passes this value to its open-URL event.
     */
    public String getUrlLinkDomain() {
        return INUrlUtil.restIncUrl(urlLink, getWeb_Session());
    }

    public void setUrlLinkDomain(String urlLinkDomain) {
        this.urlLinkDomain = urlLinkDomain;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public String getId_DocumentaryList() {
        return id_DocumentaryList;
    }

    public void setId_DocumentaryList(String id_DocumentaryList) {
        this.id_DocumentaryList = id_DocumentaryList;
    }

    public String getId_Documentary() {
        return id_Documentary;
    }

    public void setId_Documentary(String id_Documentary) {
        this.id_Documentary = id_Documentary;
    }

    public String getDescription_b64() {
        return description_b64;
    }

    public void setDescription_b64(String description_b64) {
        this.description_b64 = description_b64;
    }

    public String getCod_Type_Document() {
        return cod_Type_Document;
    }

    public void setCod_Type_Document(String cod_Type_Document) {
        this.cod_Type_Document = cod_Type_Document;
    }

    public String getDes_Type_Document() {
        return des_Type_Document;
    }

    public void setDes_Type_Document(String des_Type_Document) {
        this.des_Type_Document = des_Type_Document;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }


    /**
     * crea una notifica per il record indicato da id_DocumentaryList;
     * restituisce la notifica in JSON oppure lo stato dell'operazione in caso di errore
     */
    @INAnnClass(exposeOnWeb = true)
    public String _getNewNotification(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException {


        // The raw parameter is used twice: to look up the record and, with quotes stripped, as the
        // notification's record reference.
        String str_id_DocumentaryList = param.getNoNullParamValue("id_DocumentaryList");

        // Only the record that the session last soft-updated under this id is considered; a null
        // result falls through to SQL_RECORD_NOT_FOUND at the end.
        DocumentaryList docList = (DocumentaryList) session.getLastSoftUpdateRecord(DocumentaryList.class, str_id_DocumentaryList);
        if (docList != null) {
            INNotification documentary_notification = new INNotification();
            documentary_notification.setWeb_Session(session);
            documentary_notification.setClass_AppRef(session.getCurrentApp().getClass().getCanonicalName());
            // Single quotes are removed, so a parameter of '12' is stored as 12, while the detail
            // text below uses the id held by the loaded record.
            documentary_notification.setId_record_Ref(str_id_DocumentaryList.replaceAll("'", ""));
            documentary_notification.setClass_TableRef(DocumentaryList.class.getCanonicalName());
            // Builds readable reference text, e.g. id 12 with des_Type_Document Invoice gives "Rif
            // 12 - Invoice".
            documentary_notification.setRecord_ref_detail("Rif " + docList.getId_DocumentaryList() + " - " + docList.getDes_Type_Document());
            documentary_notification.setSql_connection(session.getCnn_sql());
            // The insert must run on the session connection set just above, because the new id is
            // read back from that same connection afterwards.
            SQL_EXECUTE_STATUS status = documentary_notification.addToDB();
            if (status != SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS) {
                return status.toString();
            } else {
                // Copies the generated key into the object before serialising, so the returned
                // JSON carries the new notification's id; any other status is returned as its enum
                // name instead.
                documentary_notification.setId_INNotification(documentary_notification._getLastInsertIDInConnection());
                return documentary_notification.toJsonString();
            }
        }


        return SQL_EXECUTE_STATUS.SQL_RECORD_NOT_FOUND.toString();
    }

    /**
     * Returns a new list holding only Documentary.class on each call.
     */
    @Override
    public List<Class> _getClassDependentTable() {
        List<Class> lista = new ArrayList<>();
        lista.add(Documentary.class);

        return lista;
    }

    /**
     * Returns a new list of INNotification and INTableUrlLink on each call; INNotification is the
     * class that _getNewNotification writes.
     */
    @Override
    public List<Class> _getClassToCallAfterMyModify() {
        List<Class> lista = new ArrayList<>();
        lista.add(INNotification.class);
        lista.add(INTableUrlLink.class);
        return lista;
    }
}
