/* Stand-in for the Inceptium host: the connection setting and the schema.
 * Settings, each a system property or else an environment variable (db.host or DB_HOST):
 * db.host (127.0.0.1), db.port (3306), db.user (root), db.password (empty), db.name (documentary). */
package com.inceptium.core.classtodb;

import com.inceptium.core.app.INAppInitClass;
import com.inceptium.core.classtodb.mysql.INQueryView;
import com.inceptium.core.classtodb.mysql.INRecordTrigger;
import com.inceptium.core.scheduler.INNotification;
import com.inceptium.db.model.INBaseRecord;
import com.inceptium.db.model.urllink.INTableUrlLink;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class INDataBase {

    public static String setting(String name, String byDefault) {
        String value = System.getProperty(name, System.getenv(name.toUpperCase().replace('.', '_')));
        return value == null ? byDefault : value;
    }

    /**
     * Connects to the server of the settings and to the app's database, created when missing. The
     * session is not strict, so that the triggers, made on it, compare a text key with a number as
     * MySQL does.
     */
    public static Connection connect() throws SQLException {
        Connection cnn = DriverManager.getConnection("jdbc:mariadb://" + setting("db.host", "127.0.0.1") + ":"
                + setting("db.port", "3306") + "/", setting("db.user", "root"), setting("db.password", ""));
        String name = setting("db.name", "documentary");
        try (Statement st = cnn.createStatement()) {
            st.execute("create database if not exists `" + name + "`");
            st.execute("set sql_mode = 'NO_ENGINE_SUBSTITUTION'");
        }
        cnn.setCatalog(name);
        return cnn;
    }

    /**
     * init(), then a table for every record class of the app's packages (and INNotification,
     * INTableUrlLink), a view for every INQueryView and a trigger for every INRecordTrigger.
     */
    public static void createSchema(Connection cnn, INAppInitClass initClass) throws SQLException, ReflectiveOperationException {
        initClass.init();
        List<Class<?>> classes = new ArrayList<>(List.of(INNotification.class, INTableUrlLink.class));
        try (ScanResult scan = new ClassGraph().enableClassInfo()
                .acceptPackages(initClass.getPackagePrefixToFindNewClass()).scan()) {
            classes.addAll(scan.getAllClasses().loadClasses());
        }
        try (Statement st = cnn.createStatement()) {
            for (Class<?> c : classes) {
                if (INBaseRecord.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                    st.execute(createTable(c));
                }
            }
            for (Class<?> c : classes) {
                if (INQueryView.class.isAssignableFrom(c)) {
                    INQueryView view = (INQueryView) c.getDeclaredConstructor().newInstance();
                    st.execute("CREATE OR REPLACE VIEW " + c.getSimpleName() + " AS " + view.getPersonalSQLQuery());
                }
            }
            for (Class<?> c : classes) {
                if (INRecordTrigger.class.isAssignableFrom(c)) {
                    INRecordTrigger trigger = (INRecordTrigger) c.getDeclaredConstructor().newInstance();
                    st.execute("DROP TRIGGER IF EXISTS " + c.getSimpleName());
                    st.execute("CREATE TRIGGER " + c.getSimpleName() + " " + trigger.getPersonalTrigger());
                }
            }
        }
    }

    private static String createTable(Class<?> recordClass) {
        List<Field> fields = INBaseRecord._getAnnotatedFields(recordClass, true);
        List<String> columns = new ArrayList<>();
        columns.add(fields.remove(0).getName() + " BIGINT AUTO_INCREMENT PRIMARY KEY");
        for (Field field : fields) {
            INAnnClass ann = field.getAnnotation(INAnnClass.class);
            String type = switch (ann.type()) {
                case 1 -> "BIGINT";
                case 5 -> "BOOLEAN";
                case 6 -> "LONGTEXT";
                default -> "VARCHAR(" + (ann.size() > 0 ? ann.size() : 255) + ")";
            };
            columns.add(field.getName() + " " + type);
            if (ann.createIndex()) {
                columns.add("INDEX (" + field.getName() + ")");
            }
        }
        columns.add("record_deleted BOOLEAN NOT NULL DEFAULT 0");
        return "create table if not exists " + recordClass.getSimpleName() + " (" + String.join(", ", columns) + ")";
    }
}
