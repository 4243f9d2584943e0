/* Stand-in for the Inceptium host: a record stored in the table named as its class, on MariaDB over JDBC.
 * The columns are the fields with save = "1" (the first annotated field is the auto-increment key)
 * and record_deleted. */
package com.inceptium.db.model;

import com.google.gson.Gson;
import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.core.websession.INWebSession;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class INBaseRecord extends INAbstractRecordObject {

    @INAnnClass(type = 1, save = "1", json_Include = "1")
    private int progressiveOrder = 0;

    private Connection sql_connection;
    private INWebSession web_Session;

    public int getProgressiveOrder() {
        return progressiveOrder;
    }

    public void setProgressiveOrder(int progressiveOrder) {
        this.progressiveOrder = progressiveOrder;
    }

    public Connection getSql_connection() {
        return sql_connection;
    }

    public void setSql_connection(Connection sql_connection) {
        this.sql_connection = sql_connection;
    }

    public INWebSession getWeb_Session() {
        return web_Session;
    }

    public void setWeb_Session(INWebSession web_Session) {
        this.web_Session = web_Session;
    }

    public void beforeRecordUpdate() {
    }

    public List<Class> _getClassDependentTable() {
        return null;
    }

    public boolean _isDisableTriggerGeneration() {
        return false;
    }

    public List<Class> _getClassToCallAfterMyModify() {
        return null;
    }

    public void whenRefClassModify(INBaseRecord recordRef, INBaseRecordTypeModify type) {
    }

    /**
     * The annotated fields of a record class: its own first, the key leading, then INBaseRecord's.
     */
    public static List<Field> _getAnnotatedFields(Class<?> recordClass, boolean savedOnly) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = recordClass; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                INAnnClass ann = field.getAnnotation(INAnnClass.class);
                if (ann != null && (!savedOnly || ann.save().equals("1"))) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static Field _getKeyField(Class<?> recordClass) {
        return _getAnnotatedFields(recordClass, true).get(0);
    }

    /**
     * The field's value as text, or null when the record has no such field.
     */
    public String _getFieldText(String name) {
        Field field = field(name);
        return field == null ? null : text(field);
    }

    /**
     * Puts text into the field, converted to its type; false when the record has no such field.
     */
    public boolean _setFieldText(String name, String text) {
        Field field = field(name);
        if (field != null) {
            _setField(field, text);
        }
        return field != null;
    }

    private Field field(String name) {
        return _getAnnotatedFields(getClass(), false).stream()
                .filter(field -> field.getName().equals(name)).findFirst().orElse(null);
    }

    private String text(Field field) {
        try {
            return String.valueOf(field.get(this));
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public void _setField(Field field, String text) {
        String value = text == null ? "" : text;
        Class<?> type = field.getType();
        try {
            if (type == long.class) {
                field.setLong(this, value.isEmpty() ? 0 : Long.parseLong(value));
            } else if (type == int.class) {
                field.setInt(this, value.isEmpty() ? 0 : Integer.parseInt(value));
            } else if (type == boolean.class) {
                field.setBoolean(this, value.equals("1") || Boolean.parseBoolean(value));
            } else {
                field.set(this, value);
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public String _getPrimaryKeyID() {
        return _getFieldText(_getKeyField(getClass()).getName());
    }

    /**
     * Inserts a new row under a new key, which is put into this record.
     */
    public SQL_EXECUTE_STATUS addToDB() {
        List<Field> fields = _getAnnotatedFields(getClass(), true);
        Field key = fields.remove(0);
        List<String> names = new ArrayList<>();
        fields.forEach(field -> names.add(field.getName()));
        String sql = "insert into " + getClass().getSimpleName() + " (" + String.join(", ", names) + ") values ("
                + "?, ".repeat(names.size() - 1) + "?)";
        try (PreparedStatement st = sql_connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            bind(st, fields);
            st.executeUpdate();
            ResultSet keys = st.getGeneratedKeys();
            keys.next();
            _setField(key, keys.getString(1));
            return SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS;
        } catch (SQLException ex) {
            return failed(ex);
        }
    }

    /**
     * Saves this stored record: beforeRecordUpdate() first, while the stored row is still the old
     * one, then the UPDATE.
     */
    public SQL_EXECUTE_STATUS updateToDB() {
        beforeRecordUpdate();
        List<Field> fields = _getAnnotatedFields(getClass(), true);
        Field key = fields.remove(0);
        List<String> names = new ArrayList<>();
        fields.forEach(field -> names.add(field.getName() + " = ?"));
        fields.add(key);
        return execute("update " + getClass().getSimpleName() + " set " + String.join(", ", names)
                + " where " + key.getName() + " = ?", fields);
    }

    /**
     * Marks the row deleted, then tells each class of _getClassToCallAfterMyModify().
     */
    public SQL_EXECUTE_STATUS deleteRecordSoft() {
        Field key = _getKeyField(getClass());
        SQL_EXECUTE_STATUS status = execute("update " + getClass().getSimpleName()
                + " set record_deleted = 1 where " + key.getName() + " = ?", List.of(key));
        List<Class> toCall = _getClassToCallAfterMyModify();
        if (status == SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS && toCall != null) {
            for (Class<?> recordClass : toCall) {
                try {
                    INBaseRecord record = (INBaseRecord) recordClass.getDeclaredConstructor().newInstance();
                    record.setSql_connection(sql_connection);
                    record.setWeb_Session(web_Session);
                    record.whenRefClassModify(this, INBaseRecordTypeModify.AFTER_DELETE);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return status;
    }

    public String _getLastInsertIDInConnection() {
        try (Statement st = sql_connection.createStatement();
             ResultSet rs = st.executeQuery("select LAST_INSERT_ID()")) {
            rs.next();
            return rs.getString(1);
        } catch (SQLException ex) {
            failed(ex);
            return "";
        }
    }

    public String toJsonString() {
        Map<String, String> json = new LinkedHashMap<>();
        for (Field field : _getAnnotatedFields(getClass(), false)) {
            if (field.getAnnotation(INAnnClass.class).json_Include().equals("1")) {
                json.put(field.getName(), text(field));
            }
        }
        return new Gson().toJson(json);
    }

    private SQL_EXECUTE_STATUS execute(String sql, List<Field> fields) {
        try (PreparedStatement st = sql_connection.prepareStatement(sql)) {
            bind(st, fields);
            return st.executeUpdate() == 0 ? SQL_EXECUTE_STATUS.SQL_RECORD_NOT_FOUND : SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS;
        } catch (SQLException ex) {
            return failed(ex);
        }
    }

    private void bind(PreparedStatement st, List<Field> fields) throws SQLException {
        for (int i = 0; i < fields.size(); i++) {
            try {
                st.setObject(i + 1, fields.get(i).get(this));
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    private static SQL_EXECUTE_STATUS failed(SQLException ex) {
        Logger.getLogger(INBaseRecord.class.getName()).log(Level.SEVERE, null, ex);
        return SQL_EXECUTE_STATUS.SQL_EXECUTE_ERROR;
    }
}
