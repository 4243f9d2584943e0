/*
 * Stores document types as a tree in which each row points to its parent through id_Father. Before
 * a row is saved, beforeRecordUpdate walks the parent chain in the database to rebuild
 * full_Path_Code (ids joined by '-') and full_Path_Description (descriptions joined by '/'). Both
 * paths therefore reflect the parents as they are stored at save time. Two web-exposed methods
 * insert a new child type or a new field definition for a type, and answer with the new record as
 * JSON or with the failed status name.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.INFactoryRecords;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DocumentType extends INBaseRecord{

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_DocumentType = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_Father = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1", size = 256)
    private String description = "";

    /**
     * Ids from the top ancestor down to this row, joined by hyphens; _getNewTableOtherField copies
     * this value into new field definitions.
     */
    @INAnnClass(save = "1", type = 2, json_Include = "1", size = 256)
    private String full_Path_Code = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1", size = 256)
    private String full_Path_Description = "";
 

    /**
     * @return the id_DocumentType
     */
    public String getId_DocumentType() {
        return id_DocumentType;
    }

    /**
     * @param id_DocumentType the id_DocumentType to set
     */
    public void setId_DocumentType(String id_DocumentType) {
        this.id_DocumentType = id_DocumentType;
    }

    /**
     * @return the id_Father
     */
    public String getId_Father() {
        return id_Father;
    }

    /**
     * @param id_Father the id_Father to set
     */
    public void setId_Father(String id_Father) {
        this.id_Father = id_Father;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the full_Path_Code
     */
    public String getFull_Path_Code() {
        return full_Path_Code;
    }

    /**
     * @param full_Path_Code the full_Path_Code to set
     */
    public void setFull_Path_Code(String full_Path_Code) {
        this.full_Path_Code = full_Path_Code;
    }


    /**
     * @return the full_Path_Description
     */
    public String getFull_Path_Description() {
        return full_Path_Description;
    }

    /**
     * @param full_Path_Description the full_Path_Description to set
     */
    public void setFull_Path_Description(String full_Path_Description) {
        this.full_Path_Description = full_Path_Description;
    }
   
    
    
    @Override
    public void beforeRecordUpdate() {
        // The SQL connection must be set before saving, because both path builders query it; paths
        // of existing children are not rebuilt here when a parent changes.
        setFull_Path_Code(_getPath(this.getSql_connection()));
        setFull_Path_Description(_getPathDes(this.getSql_connection()));
        // Runs after the paths are built, so those lookups still used the @-prefixed father; the
        // stored father is then empty.
        if (id_Father.startsWith("@")) id_Father ="";
      }

    @Override
    public List<Class> _getClassDependentTable(){
        return null;
    }

    @Override
    public boolean _isDisableTriggerGeneration(){
        return true;
    }

    /**
     * Builds the hyphen-joined path recursively: each level looks up its father row and puts that
     * row's own path in front. Example: type 3 whose father 0 has no row gets "3", and type 7 with
     * father 3 then gets "3-7". A type that is its own father yields an empty path without any
     * query, and an SQLException is logged and leaves the path empty at that level.
     */
    public String _getPath(Connection cnn){
        String paCode ="";
            try (PreparedStatement st = cnn.prepareStatement("Select * from DocumentType where id_DocumentType=?")) {
               if (!(this.getId_DocumentType().equals(this.getId_Father()))){ 
                st.setString(1, this.getId_Father());
                ResultSet rs = st.executeQuery();
                if (rs.next()){
                    // Only id and father are read from the row, because the recursion needs
                    // nothing more.
                    DocumentType cat=new DocumentType();
                            cat.setId_DocumentType(rs.getString("id_DocumentType"));
                            cat.setId_Father(rs.getString("Id_Father"));
                    paCode = cat._getPath(cnn)+'-'+this.getId_DocumentType();

                } else paCode = String.valueOf(this.getId_DocumentType());
                rs.close();
               }
            } catch (SQLException ex) {
                Logger.getLogger(DocumentType.class.getName()).log(Level.SEVERE, null, ex);
            }

            return paCode;
    }

    /**
     * Same walk as _getPath, but joins descriptions with '/'. For example, a top type "Contratti"
     * whose father has no row, with a child "Affitti", gives "Contratti/Affitti". When the father
     * row is missing, the result is just this description.
     */
    public String _getPathDes(Connection cnn){
        String paDes = "";
            try (PreparedStatement st = cnn.prepareStatement("Select * from DocumentType where id_DocumentType=?")) {
               if (!(this.getId_DocumentType().equals(this.getId_Father()))){ 
                st.setString(1, this.getId_Father());
                ResultSet rs = st.executeQuery();
                if (rs.next()){
                    DocumentType cat=new DocumentType();
                            cat.setId_DocumentType(rs.getString("id_DocumentType"));
                            cat.setId_Father(rs.getString("Id_Father"));
                            cat.setDescription(rs.getString("description"));
                    paDes = cat._getPathDes(cnn)+'/'+this.getDescription();


                } else paDes = this.getDescription();
                rs.close();
              }
            } catch (SQLException ex) {
                Logger.getLogger(DocumentType.class.getName()).log(Level.SEVERE, null, ex);
            }

            return paDes;
    }
    
    
    @INAnnClass(exposeOnWeb = true)
    public String _getNewSubDocumentType(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException {
        String str_id_document_type = param.getNoNullParamValue("id_DocumentType");
        DocumentType doc = new DocumentType();
        // Single quotes are stripped from the parent id, and the new row gets no description. Its
        // id is read back from the connection's last insert only on success.
        doc.setId_Father(str_id_document_type.replaceAll("'", ""));
        doc.setSql_connection(session.getCnn_sql());
        SQL_EXECUTE_STATUS status = doc.addToDB();
        if (status == SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS) {
            doc.setId_DocumentType(doc._getLastInsertIDInConnection());
            return(doc.toJsonString());
        }
        return (status.toString());
    }
    
    @INAnnClass(exposeOnWeb = true)
    public String _getNewTableOtherField(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException {
        String str_id_DocumentType = param.getNoNullParamValue("id_DocumentType");                     
        DefineDocumentField tof = new DefineDocumentField();                                         
            tof.setId_DocumentType(str_id_DocumentType.replaceAll("'", ""));                           
        // The lookup uses the parameter as received, before quote stripping. When no type matches,
        // full_cod_DocumentType stays empty, so the definition is not tied to any type path.
        DocumentType doctype=(DocumentType) INFactoryRecords.getNewIstance(this.getWeb_Session()).getSingleRecordObject(session.getCnn_sql(), DocumentType.class,"id_DocumentType",str_id_DocumentType);
        if (doctype != null){
            tof.setFull_cod_DocumentType(doctype.getFull_Path_Code());
        }
        tof.setSql_connection(session.getCnn_sql());
        SQL_EXECUTE_STATUS status = tof.addToDB();
        if (status == SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS) {

            tof.setId_DefineDocumentField(tof._getLastInsertIDInConnection());               
            return(tof.toJsonString());
        }

      return (status.toString());
    }
   
}
