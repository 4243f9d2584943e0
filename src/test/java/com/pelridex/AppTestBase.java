package com.pelridex;

import com.inceptium.console.INConsole;
import com.inceptium.core.classtodb.INDataBase;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Each test gets the database documentary_test made anew, with the schema that the console makes
 * when it loads the app.
 */
public abstract class AppTestBase {

    protected Connection cnn;
    protected INWebSession session;
    protected INConsole console;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    void newDatabase() throws Exception {
        System.setProperty("db.name", "documentary_test");
        try (Connection old = INDataBase.connect(); Statement st = old.createStatement()) {
            st.execute("drop database documentary_test");
        }
        cnn = INDataBase.connect();
        console = new INConsole(cnn, new PrintStream(printed, true));
        session = new INWebSession("test", cnn);
    }

    @AfterEach
    void close() throws SQLException {
        cnn.close();
    }

    /**
     * Types the commands into the console and returns what it printed.
     */
    protected String run(String... commands) {
        printed.reset();
        for (String command : commands) {
            console.execute(command);
        }
        return printed.toString();
    }

    /**
     * Stores a new record with the given field values, pairs of name and value.
     */
    protected <T extends INBaseRecord> T add(T record, String... fieldValues) {
        record.setSql_connection(cnn);
        record.setWeb_Session(session);
        for (int i = 0; i < fieldValues.length; i += 2) {
            record._setFieldText(fieldValues[i], fieldValues[i + 1]);
        }
        record.addToDB();
        return record;
    }

    protected String value(String sql) throws SQLException {
        try (Statement st = cnn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
