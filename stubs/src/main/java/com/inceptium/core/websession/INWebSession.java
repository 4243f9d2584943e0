/* Stand-in for the Inceptium host: a user's session, with its connection, its app and the records it last saved or selected. */
package com.inceptium.core.websession;

import com.inceptium.core.app.InceptiumApp;
import com.inceptium.db.model.INBaseRecord;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

public class INWebSession {

    private final String id;
    private final Connection cnn_sql;
    private final Map<Class<?>, INBaseRecord> lastSoftUpdateRecords = new HashMap<>();
    private InceptiumApp currentApp;

    public INWebSession(String id, Connection cnn_sql) {
        this.id = id;
        this.cnn_sql = cnn_sql;
    }

    public String getId() {
        return id;
    }

    public Connection getCnn_sql() {
        return cnn_sql;
    }

    public InceptiumApp getCurrentApp() {
        return currentApp;
    }

    public void setCurrentApp(InceptiumApp currentApp) {
        this.currentApp = currentApp;
    }

    /**
     * The record of this class last saved or selected in this session, when its key is the one
     * given; null otherwise.
     */
    public INBaseRecord getLastSoftUpdateRecord(Class<?> recordClass, String key) {
        INBaseRecord record = lastSoftUpdateRecords.get(recordClass);
        return record != null && record._getPrimaryKeyID().equals(key) ? record : null;
    }

    public void setLastSoftUpdateRecord(INBaseRecord record) {
        lastSoftUpdateRecords.put(record.getClass(), record);
    }
}
