/*
 * Keeps documentary records, each tied to a registration type by its path code and optionally to a
 * record of another table by class name and id. Before a documentary is saved, addNeededDocument
 * brings its DocumentaryList entries in line with the registration type. Entries no longer wanted
 * are soft-deleted. Each document that the type's RegistrationTypeList requires but the
 * documentary lacks gets a new entry, plus TableOtherField values seeded from the
 * DefineDocumentField definitions for that document type. When a referenced record is deleted,
 * whenRefClassModify soft-deletes the documentaries that point at it, and a web-exposed method
 * creates a notification for a documentary.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.INFactoryRecords;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.scheduler.INNotification;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;
import com.inceptium.db.model.INBaseRecordTypeModify;
import com.inceptium.db.model.urllink.INTableUrlLink;
import com.inceptium.util.INJSonUtility;
import com.inceptium.util.INUrlUtil;
import com.pelridex.data.registration.RegistrationType;
import com.pelridex.data.registration.RegistrationTypeList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class Documentary extends INBaseRecord {
    
    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_Documentary = "";
    
    /**
     * Holds a RegistrationType full_Path_Code; addNeededDocument finds the registration type by
     * this value.
     */
    @INAnnClass(save = "1", type = 2, json_Include = "1", size = 256)
    private String cod_Type_Registration = "";
    
    @INAnnClass(save = "1", type = 2, json_Include = "1", size = 256)
    private String des_Type_Registration = "";
    
    @INAnnClass(save = "1", type = 2, json_Include = "1", size = 256)
    private String title = "";

    @INAnnClass(save = "1", type = 6, json_Include = "1")
    private String description_b64 = "";
    
    /**
     * Timestamp that _getNewNotification turns into a date through INJSonUtility for the
     * notification detail.
     */
    @INAnnClass(save = "1", type = 1, json_Include = "1")
    private long documentary_Date = 0;
    
    /**
     * Canonical class name of the referenced table; together with id_record_Ref, it is what
     * whenRefClassModify matches when that record is deleted.
     */
    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String class_TableRef = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String id_record_Ref = "";
    
    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String urlLink = "";

    /**
     * Not saved (save = "0"); the getter below computes its value from urlLink and the session
     * instead of returning what was set here.
     */
    @INAnnClass(save = "0", type = 2, json_Include = "1")
    private String urlLinkDomain = "";


    public String getUrlLinkDomain() {
        return INUrlUtil.restIncUrl(urlLink,this.getWeb_Session());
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

    /**
     * @return the id_Documentary
     */
    public String getId_Documentary() {
        return id_Documentary;
    }

    /**
     * @param id_Documentary the id_Documentary to set
     */
    public void setId_Documentary(String id_Documentary) {
        this.id_Documentary = id_Documentary;
    }

    /**
     * @return the cod_Type_Registration
     */
    public String getCod_Type_Registration() {
        return cod_Type_Registration;
    }

    /**
     * @param cod_Type_Registration the cod_Type_Registration to set
     */
    public void setCod_Type_Registration(String cod_Type_Registration) {
        this.cod_Type_Registration = cod_Type_Registration;
    }

    /**
     * @return the des_Type_Registration
     */
    public String getDes_Type_Registration() {
        return des_Type_Registration;
    }

    /**
     * @param des_Type_Registration the des_Type_Registration to set
     */
    public void setDes_Type_Registration(String des_Type_Registration) {
        this.des_Type_Registration = des_Type_Registration;
    }

    /**
     * @return the documentary_Date
     */
    public long getDocumentary_Date() {
        return documentary_Date;
    }

    /**
     * @param documentary_Date the documentary_Date to set
     */
    public void setDocumentary_Date(long documentary_Date) {
        this.documentary_Date = documentary_Date;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the description_b64
     */
    public String getDescription_b64() {
        return description_b64;
    }

    /**
     * @param description_b64 the description_b64 to set
     */
    public void setDescription_b64(String description_b64) {
        this.description_b64 = description_b64;
    }

    /**
     * @return the class_TableRef
     */
    public String getClass_TableRef() {
        return class_TableRef;
    }

    /**
     * @param class_TableRef the class_TableRef to set
     */
    public void setClass_TableRef(String class_TableRef) {
        this.class_TableRef = class_TableRef;
    }

    /**
     * @return the id_record_Ref
     */
    public String getId_record_Ref() {
        return id_record_Ref;
    }

    /**
     * @param id_record_Ref the id_record_Ref to set
     */
    public void setId_record_Ref(String id_record_Ref) {
        this.id_record_Ref = id_record_Ref;
    }
    
    
    @Override
    public void beforeRecordUpdate() {
        // Requires the SQL connection and web session to be set, because every lookup in
        // addNeededDocument uses them.
        addNeededDocument();
    }
    
    /**
     * Doubles backslashes first and then single quotes, so l'atto\b becomes l''atto\\b inside the
     * quoted SQL literals built below; a null value becomes the text null.
     */
    private static String escapeSqlText(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }
    
    private void addNeededDocument(){
        // Reads the stored copy of this documentary; when no live row with this id exists, the
        // whole method does nothing and no list entries are created.
        Documentary doc = (Documentary) INFactoryRecords.getNewIstance(this.getWeb_Session()).getSingleRecordObject(this.getSql_connection(), Documentary.class,"where id_Documentary='"+escapeSqlText(this.getId_Documentary())+"' and record_deleted = 0");
        if (doc!= null){
            // Finds the stored row only if its registration type differs from the one being saved,
            // that is, when the type is being changed.
            Documentary doctype = (Documentary) INFactoryRecords.getNewIstance(this.getWeb_Session()).getSingleRecordObject(this.getSql_connection(), Documentary.class,"where id_Documentary='"+escapeSqlText(this.getId_Documentary())+"' and cod_Type_Registration <>'"+escapeSqlText(this.getCod_Type_Registration())+"'");
            if (doctype!= null){
                // On a type change, every list entry of the documentary is soft-deleted, and
                // entries for the new type are created below.
                List<INAbstractRecordObject> listsoftdelete=INFactoryRecords.getNewIstance(this.getWeb_Session()).getRecordsObjects(this.getSql_connection(),"where id_Documentary= '"+escapeSqlText(doctype.id_Documentary)+"'","","",DocumentaryList.class);
                for (INAbstractRecordObject singleDoc: listsoftdelete){
                    DocumentaryList deletedoc = (DocumentaryList) singleDoc;
                    deletedoc.deleteRecordSoft();
                }
            } else if (doctype == null){
                // When the type is unchanged, only entries whose document code is not listed for
                // the registration type with this path are soft-deleted. Example: the type lists
                // codes A and B, and the documentary has entries A and C; C is soft-deleted.
                String whereclausule= "where id_Documentary= '"+escapeSqlText(this.getId_Documentary())+"' and cod_Type_Document not in (Select cod_Type_Document FROM RegistrationTypeList  where id_RegistrationType in (SELECT id_RegistrationType FROM RegistrationType where full_Path_Code = '"+escapeSqlText(this.getCod_Type_Registration())+"')) ";
                    System.out.println(" -> "+whereclausule);
                List<INAbstractRecordObject> listsoftdelete=INFactoryRecords.getNewIstance(this.getWeb_Session()).getRecordsObjects(this.getSql_connection(), whereclausule ,"","",DocumentaryList.class);
                for (INAbstractRecordObject singleDoc: listsoftdelete){
                    DocumentaryList deletedoc = (DocumentaryList) singleDoc;
                    deletedoc.deleteRecordSoft();
                }
            }
                    
            // Looked up by path code; if no registration type matches, nothing is added.
            RegistrationType regtype =(RegistrationType) INFactoryRecords.getNewIstance(this.getWeb_Session()).getSingleRecordObject(this.getSql_connection(), RegistrationType.class,"full_Path_Code",this.getCod_Type_Registration());
            if (regtype != null){
                List<INAbstractRecordObject> listadocumenti=INFactoryRecords.getNewIstance(this.getWeb_Session()).getRecordsObjects(this.getSql_connection(),"where id_RegistrationType='"+escapeSqlText(regtype.getId_RegistrationType())+"'","","",RegistrationTypeList.class);
                for (INAbstractRecordObject singleDoc: listadocumenti){
                    RegistrationTypeList regtypelist = (RegistrationTypeList) singleDoc;                                        
                    // Only live entries count, so a code soft-deleted above gets a fresh entry
                    // rather than being restored.
                    DocumentaryList docList = (DocumentaryList) INFactoryRecords.getNewIstance(this.getWeb_Session()).getSingleRecordObject(this.getSql_connection(), DocumentaryList.class,"where Cod_Type_Document='"+escapeSqlText(regtypelist.getCod_Type_Document())+"' and id_Documentary='"+escapeSqlText(this.getId_Documentary())+"' and record_deleted = 0");
                    if (docList==null) {
                        DocumentaryList nuovoDocList = new DocumentaryList();
                        nuovoDocList.setSql_connection(this.getSql_connection());
                        nuovoDocList.setId_Documentary(this.getId_Documentary());
                        nuovoDocList.setCod_Type_Document(regtypelist.getCod_Type_Document());
                        nuovoDocList.setDes_Type_Document(regtypelist.getDes_Type_Document());
                        // Document code, description and order are copied from the registration
                        // list row, and this method does not update entries that already exist.
                        nuovoDocList.setProgressiveOrder(regtypelist.getProgressiveOrder());
                        // Inserted before its fields, because the field rows reference this
                        // entry's primary key.
                        nuovoDocList.addToDB();
                        //AGGIUNGO CAMPI DA DEFINIZIONE 
                        List<INAbstractRecordObject> listacampidocumenti=INFactoryRecords.getNewIstance(this.getWeb_Session()).getRecordsObjects(this.getSql_connection(),"where full_cod_DocumentType='"+escapeSqlText(regtypelist.getCod_Type_Document())+"'","","",DefineDocumentField.class);
                        for (INAbstractRecordObject singlefieldDoc: listacampidocumenti){
                            DefineDocumentField regfielddoc = (DefineDocumentField) singlefieldDoc;                                        
                            // Guards against a second value row for the same definition and entry.
                            // Each new value starts at the definition's default and is linked to
                            // the entry by the DocumentaryList class name and primary key.
                            TableOtherField fielddocList = (TableOtherField) INFactoryRecords.getNewIstance(this.getWeb_Session()).getSingleRecordObject(this.getSql_connection(), TableOtherField.class,"where id_DefineDocumentField='"+escapeSqlText(regfielddoc.getId_DefineDocumentField())+"' and id_record_ref='"+escapeSqlText(nuovoDocList._getPrimaryKeyID())+"' and record_deleted = 0");
                            if (fielddocList == null){
                                    TableOtherField newField = new TableOtherField();
                                                    newField.setSql_connection(this.getSql_connection());
                                                    newField.setClass_TableRef(DocumentaryList.class.getCanonicalName());
                                                    newField.setId_record_ref(nuovoDocList._getPrimaryKeyID());
                                                    newField.setId_DefineDocumentField(regfielddoc.getId_DefineDocumentField());
                                                    newField.setFieldKey(regfielddoc.getFieldKey());
                                                    newField.setFieldType(regfielddoc.getFieldType());
                                                    newField.setFieldValue(regfielddoc.getDefaultFieldValue());
                                                    newField.setProgressiveOrder(regfielddoc.getProgressiveOrder());
                                    newField.addToDB();
                            }                                                
                         }
                    }
                }
            }
          
            
        }
        
    }
    
    @Override
    public List<Class> _getClassDependentTable(){
            return null;
        }

    @INAnnClass(exposeOnWeb = true)
    public String _getNewNotification(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException {
        String str_id_Documentary = param.getNoNullParamValue("id_Documentary");
        // The documentary is taken from the session's last soft-updated record for this id, not
        // from the database; if there is none, the method answers with the SQL_RECORD_NOT_FOUND
        // status name.
        Documentary doc = (Documentary) session.getLastSoftUpdateRecord(Documentary.class, str_id_Documentary);
        if (doc != null) {                 

            INNotification documentary_notification = new INNotification();
                documentary_notification.setWeb_Session(session);
                documentary_notification.setClass_AppRef(session.getCurrentApp().getClass().getCanonicalName());
                // Single quotes are stripped from the id stored in the notification, while the
                // lookup above used the raw parameter.
                documentary_notification.setId_record_Ref(str_id_Documentary.replaceAll("'", ""));
                documentary_notification.setClass_TableRef(Documentary.class.getCanonicalName());
                // Example detail: "Rif 12 - Verbale - " followed by the date that INJSonUtility
                // builds from documentary_Date.
                documentary_notification.setRecord_ref_detail("Rif "+doc.getId_Documentary()+" - "+doc.getTitle() +" - "+INJSonUtility.getNewInstance().getDateFromTimeStamp(doc.getDocumentary_Date()));
                documentary_notification.setSql_connection(session.getCnn_sql());
            SQL_EXECUTE_STATUS status = documentary_notification.addToDB();
            if (status == SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS) {
                // The new notification's id is read back from the connection's last insert and the
                // record is returned as JSON; a failed insert returns the status name instead.
                documentary_notification.setId_INNotification(documentary_notification._getLastInsertIDInConnection());
                return(documentary_notification.toJsonString());
            }
            return (status.toString());
        }
        return SQL_EXECUTE_STATUS.SQL_RECORD_NOT_FOUND.toString();    
    }
    
    @Override
    public List<Class> _getClassToCallAfterMyModify(){
        List<Class> lista=new ArrayList<>();
            lista.add(INNotification.class);
            lista.add(INTableUrlLink.class);
        return lista;
    }
    
    @Override
    public void whenRefClassModify(INBaseRecord recordRef, INBaseRecordTypeModify type) {
        switch (type) {
            // Only deletions react, and nothing is done when the deleted record carries no web
            // session.
            case AFTER_DELETE:
                if (recordRef.getWeb_Session() != null ) {     
                    INFactoryRecords factor = new INFactoryRecords(recordRef.getSql_connection());
                            factor.setCurrentSession(recordRef.getWeb_Session());
                            // Selects every documentary whose class_TableRef equals the deleted
                            // record's canonical class name and whose id_record_Ref equals its
                            // primary key; the filter does not exclude rows that are already
                            // soft-deleted.
                            factor.loadFactoryResultSet("where class_TableRef='"+escapeSqlText(recordRef.getClass().getCanonicalName())+"' and id_record_Ref='"+escapeSqlText(recordRef._getPrimaryKeyID())+"'", "", "", Documentary.class);
                    Documentary doc=(Documentary) factor.nextINAbstractRecord();
                    while (doc!=null){
                            // Each documentary receives the deleted record's session before its
                            // soft delete; the cursor is read one row at a time and closed after
                            // the loop.
                            doc.setWeb_Session(recordRef.getWeb_Session());
                            doc.deleteRecordSoft();
                            doc=(Documentary) factor.nextINAbstractRecord();
                    }
                    factor.closeResultSet();
                }   
                break; 
            default:
                break;
        }
    }
        
}
