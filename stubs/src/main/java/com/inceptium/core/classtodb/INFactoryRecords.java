/* Stand-in for the Inceptium host: reads records from their tables, skipping soft-deleted rows, and hands
 * each record the connection and the session. A where clause given by the app is used as written. */
package com.inceptium.core.classtodb;

import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class INFactoryRecords {

    private final Connection cnn;
    private INWebSession currentSession;
    private Iterator<INAbstractRecordObject> resultSet;

    public INFactoryRecords(Connection cnn) {
        this.cnn = cnn;
    }

    public static INFactoryRecords getNewIstance(INWebSession session) {
        INFactoryRecords factory = new INFactoryRecords(session == null ? null : session.getCnn_sql());
        factory.setCurrentSession(session);
        return factory;
    }

    public void setCurrentSession(INWebSession currentSession) {
        this.currentSession = currentSession;
    }

    public INAbstractRecordObject getSingleRecordObject(Connection cnn, Class recordClass, String where) {
        List<INAbstractRecordObject> records = getRecordsObjects(cnn, where, "", "", recordClass);
        return records.isEmpty() ? null : records.get(0);
    }

    public INAbstractRecordObject getSingleRecordObject(Connection cnn, Class recordClass, String fieldName, String value) {
        List<INAbstractRecordObject> records = read(cnn, recordClass, "where " + fieldName + " = ?", value);
        return records.isEmpty() ? null : records.get(0);
    }

    public List<INAbstractRecordObject> getRecordsObjects(Connection cnn, String where, String orderBy, String limit, Class recordClass) {
        return read(cnn, recordClass, where + " " + orderBy + " " + limit);
    }

    public List<INAbstractRecordObject> getRecordsObjects(Connection cnn, String where, String orderBy, String limit, Class recordClass, boolean withSession) {
        return getRecordsObjects(cnn, where, orderBy, limit, recordClass);
    }

    public void loadFactoryResultSet(String where, String orderBy, String limit, Class recordClass) {
        resultSet = getRecordsObjects(cnn, where, orderBy, limit, recordClass).iterator();
    }

    public INAbstractRecordObject nextINAbstractRecord() {
        return resultSet != null && resultSet.hasNext() ? resultSet.next() : null;
    }

    public void closeResultSet() {
        resultSet = null;
    }

    private List<INAbstractRecordObject> read(Connection cnn, Class<?> recordClass, String where, String... values) {
        List<INAbstractRecordObject> records = new ArrayList<>();
        try (PreparedStatement st = cnn.prepareStatement("select * from " + recordClass.getSimpleName() + " " + where)) {
            for (int i = 0; i < values.length; i++) {
                st.setString(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                if (rs.getBoolean("record_deleted")) {
                    continue;
                }
                INBaseRecord record = (INBaseRecord) recordClass.getDeclaredConstructor().newInstance();
                for (Field field : INBaseRecord._getAnnotatedFields(recordClass, true)) {
                    record._setField(field, rs.getString(field.getName()));
                }
                record.setSql_connection(cnn);
                record.setWeb_Session(currentSession);
                records.add(record);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        return records;
    }
}
