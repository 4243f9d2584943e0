/*
 * Stores a node of a registration type tree, where id_Father points to the parent row, and serves
 * two web calls that insert a new child node or a new RegistrationTypeList entry. Before each
 * update, beforeRecordUpdate walks the parent chain in the database to rebuild a dash-joined id
 * path and a slash-joined description path. Both insert calls use the session connection and take
 * the new id from the last insert on that connection.
 */
package com.pelridex.data.registration;

import com.inceptium.core.classtodb.INAnnClass;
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

public class RegistrationType extends INBaseRecord {

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_RegistrationType = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_Father = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String description = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String full_Path_Code = "";

    @INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
    private String full_Path_Description = "";

    public String getId_RegistrationType() {
        return id_RegistrationType;
    }

    public void setId_RegistrationType(String id_RegistrationType) {
        this.id_RegistrationType = id_RegistrationType;
    }

    public String getId_Father() {
        return id_Father;
    }

    public void setId_Father(String id_Father) {
        this.id_Father = id_Father;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFull_Path_Code() {
        return full_Path_Code;
    }

    public void setFull_Path_Code(String full_Path_Code) {
        this.full_Path_Code = full_Path_Code;
    }

    public String getFull_Path_Description() {
        return full_Path_Description;
    }

    public void setFull_Path_Description(String full_Path_Description) {
        this.full_Path_Description = full_Path_Description;
    }

    @Override
    public List<Class> _getClassDependentTable() {
        return null;
    }

    /**
     * Both paths are computed before an id_Father starting with @ is cleared, so the lookup runs
     * with that @ value; if no row matches it, each path holds only this node.
     */
    @Override
    public void beforeRecordUpdate() {
        setFull_Path_Code(_getPath(getSql_connection()));
        setFull_Path_Description(_getPathDes(getSql_connection()));

        if (id_Father.startsWith("@")) {
            id_Father = "";
        }
    }

    /**
     * Recurses up the parent chain with one query per level, appending this id after the parent's
     * path. For example, node 9 with father 4, node 4 with father 1, and node 1 whose father 0
     * matches no row give 1, then 1-4, then 1-4-9. A node whose father is itself yields an empty
     * string, so a child 4 under it gets -4. On an SQLException, the failing level logs the error
     * and contributes an empty string.
     */
    public String _getPath(Connection cnn) {
        String paCode = "";
        try (PreparedStatement st = cnn.prepareStatement("Select * from RegistrationType where id_RegistrationType=?")) {
            if (!getId_RegistrationType().equals(getId_Father())) {
                st.setString(1, getId_Father());
                ResultSet rs = st.executeQuery();
                if (rs.next()) {
                    RegistrationType cat = new RegistrationType();
                    cat.setId_RegistrationType(rs.getString("id_RegistrationType"));
                    cat.setId_Father(rs.getString("Id_Father"));
                    paCode = (cat._getPath(cnn) + "-" + getId_RegistrationType());
                } else {
                    paCode = String.valueOf(getId_RegistrationType());
                }
                rs.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(RegistrationType.class.getName()).log(Level.SEVERE, null, ex);
        }
        return paCode;
    }

    /**
     * Walks the chain the same way as _getPath but joins descriptions with a slash, for example
     * Root/Sub/Leaf. Parent descriptions come from the stored rows, while this node uses its own
     * field.
     */
    public String _getPathDes(Connection cnn) {
        String paDes = "";
        try (PreparedStatement st = cnn.prepareStatement("Select * from RegistrationType where id_RegistrationType=?")) {
            if (!getId_RegistrationType().equals(getId_Father())) {
                st.setString(1, getId_Father());
                ResultSet rs = st.executeQuery();
                if (rs.next()) {
                    RegistrationType cat = new RegistrationType();
                    cat.setId_RegistrationType(rs.getString("id_RegistrationType"));
                    cat.setId_Father(rs.getString("Id_Father"));
                    cat.setDescription(rs.getString("description"));
                    paDes = (cat._getPathDes(cnn) + "/" + getDescription());
                } else {
                    paDes = getDescription();
                }
                rs.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(RegistrationType.class.getName()).log(Level.SEVERE, null, ex);
        }
        return paDes;
    }

    /**
     * Web call that inserts an empty RegistrationType whose father is the id_RegistrationType
     * request parameter with single quotes removed. A failed insert returns the status name
     * instead of JSON; on success the new id is read back from the connection before the record is
     * serialised.
     */
    @INAnnClass(exposeOnWeb = true)
    public String _getNewSubRegistratioType(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException {
        String str_id_registration_type = param.getNoNullParamValue("id_RegistrationType");

        RegistrationType regt = new RegistrationType();
        regt.setId_Father(str_id_registration_type.replaceAll("'", ""));

        regt.setSql_connection(session.getCnn_sql());
        SQL_EXECUTE_STATUS status = regt.addToDB();
        if (status != SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS) {
            return status.toString();
        }
        regt.setId_RegistrationType(regt._getLastInsertIDInConnection());
        return regt.toJsonString();
    }

    /**
     * Follows the same flow as the sub-type call, but inserts a RegistrationTypeList row under the
     * given type and returns it as JSON.
     */
    @INAnnClass(exposeOnWeb = true)
    public String _getNewRegistrationTypeList(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException {
        String str_id_RegistrationType = param.getNoNullParamValue("id_RegistrationType");
        RegistrationTypeList acc = new RegistrationTypeList();
        acc.setId_RegistrationType(str_id_RegistrationType.replaceAll("'", ""));
        acc.setSql_connection(session.getCnn_sql());
        SQL_EXECUTE_STATUS status = acc.addToDB();
        if (status != SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS) {
            return status.toString();
        }
        acc.setId_RegistrationTypeList(acc._getLastInsertIDInConnection());
        return acc.toJsonString();
    }

}
