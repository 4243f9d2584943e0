/* Stand-in for the Inceptium host: the console that plays the host's part. It connects to MariaDB
 * (the settings of INDataBase), makes the schema from the app's init class, loads the app and
 * takes typed commands, one a line, printing the open form after each. This is the start. */
package com.inceptium.console;

import com.inceptium.bridge.INBridge;
import com.inceptium.core.app.INAppInitClass;
import com.inceptium.core.app.InceptiumApp;
import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.INDataBase;
import com.inceptium.core.classtodb.INFactoryRecords;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.task.INTask;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;
import com.inceptium.gui.action.INAction;
import com.inceptium.gui.action.event.INActionEvent;
import com.inceptium.gui.action.event.INActionEvt_DataChoice;
import com.inceptium.gui.action.event.INActionEvt_OpenURL;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.base.INComponent;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.dblist.INDBTreeView;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;
import com.inceptium.gui.desktop.panel.INPanel;
import com.inceptium.gui.menu.INMenu;
import com.inceptium.util.INJSonUtility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class INConsole {

    public static final String INIT_CLASS = "com.pelridex.init.initClass";
    public static final String APP_CLASS = "com.pelridex.IncAppDocumentary";

    private final INWebSession session;
    private final InceptiumApp app;
    private final PrintStream out;
    /** The open forms, the newest first: a dialog opens over the form that opened it. */
    private final Deque<INStandardDataForm> forms = new ArrayDeque<>();

    /**
     * Makes the schema from the app's init class and loads the app in a new session.
     */
    public INConsole(Connection cnn, PrintStream out) throws SQLException, ReflectiveOperationException {
        this.out = out;
        INDataBase.createSchema(cnn, (INAppInitClass) Class.forName(INIT_CLASS).getDeclaredConstructor().newInstance());
        session = new INWebSession(UUID.randomUUID().toString(), cnn);
        INBridge.controllerWebSession.addSession(session);
        app = (InceptiumApp) Class.forName(APP_CLASS).getDeclaredConstructor().newInstance();
        app.load(new INTask(new INHttpRequestParams(Map.of()), session.getId()), session);
        session.setCurrentApp(app);
    }

    public static void main(String[] args) throws Exception {
        INConsole console = new INConsole(INDataBase.connect(), System.out);
        console.out.println("Commands: menu; open <menu title>; new <list>; select <list> <key>; set <field> <value>;"
                + " choose <field> <key>; press <button>; edit <list> <key> <field> <value>; delete <list> <key>;"
                + " close; action <class> <key=value>...; quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            console.execute(line);
        }
    }

    public void execute(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] two = args(rest, 2);
        String[] four = args(rest, 4);
        try {
            switch (words[0]) {
                case "" -> {
                }
                case "menu" -> printMenus(app.getWebIncDock(session).menus, "");
                case "open" -> show(menu(app.getWebIncDock(session).menus, rest), true);
                case "new" -> addRow(list(rest));
                case "select" -> select(list(two[0]), two[1]);
                case "set" -> set(box(two[0]), two[1]);
                case "choose" -> choose(box(two[0]), two[1]);
                case "press" -> press(find(INButton.class, button -> button.name.equals(rest), "button " + rest));
                case "edit" -> edit(list(four[0]), four[1], four[2], four[3]);
                case "delete" -> delete(list(two[0]), two[1]);
                case "close" -> {
                    if (forms.poll() == null) {
                        throw new IllegalArgumentException("no form is open");
                    }
                }
                case "action" -> action(two[0], two[1]);
                default -> throw new IllegalArgumentException("unknown command " + words[0]);
            }
        } catch (RuntimeException | SQLException | ReflectiveOperationException ex) {
            Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
            out.println("error: " + (cause.getMessage() == null ? cause : cause.getMessage()));
        }
        if (!forms.isEmpty() && !words[0].equals("menu")) {
            printForm(forms.peek());
        }
    }

    /**
     * The text split into count words, the last holding the rest; "" for the missing ones.
     */
    private static String[] args(String text, int count) {
        String[] words = Arrays.copyOf(text.split("\\s+", count), count);
        Arrays.setAll(words, i -> words[i] == null ? "" : words[i]);
        return words;
    }

    private void printMenus(List<INMenu> menus, String indent) {
        for (INMenu menu : menus) {
            out.println(indent + menu.title);
            printMenus(menu.children, indent + "  ");
        }
    }

    private static INActionEvent menu(List<INMenu> menus, String title) {
        List<INMenu> all = new ArrayList<>(menus);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).title.equals(title) && all.get(i).actionEvent != null) {
                return all.get(i).actionEvent;
            }
            all.addAll(all.get(i).children);
        }
        throw new IllegalArgumentException("no menu " + title + " that opens a form");
    }

    /**
     * Opens the event's form with its parameters, aliases filled in; from a menu it replaces the
     * open forms, otherwise it opens over them.
     */
    private void show(INActionEvent event, boolean fromMenu) throws ReflectiveOperationException {
        INActionEvt_ShowComponent showComponent = (INActionEvt_ShowComponent) event;
        INStandardDataForm form = showComponent.form.getDeclaredConstructor().newInstance();
        form.initComponent(params(showComponent.parameter), session);
        if (fromMenu) {
            forms.clear();
        }
        forms.push(form);
    }

    // ---- the parts of the open forms

    private static <T> List<T> all(INComponent component, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(component)) {
            found.add(type.cast(component));
        }
        if (component instanceof INPanel panel) {
            panel.getComponents().forEach(child -> found.addAll(all(child, type)));
        }
        return found;
    }

    private <T extends INComponent> T find(Class<T> type, Predicate<T> match, String what) {
        if (forms.isEmpty()) {
            throw new IllegalArgumentException("no form is open");
        }
        return all(forms.peek(), type).stream().filter(match).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no " + what + " in " + forms.peek().title));
    }

    private INDBList list(String name) {
        return find(INDBList.class, list -> list.name.equals(name), "list " + name);
    }

    private INDataEntryBox box(String field) {
        return find(INDataEntryBox.class, box -> box.field.equals(field), "field " + field);
    }

    /**
     * The value an alias holds: the key of the row selected in the list of that name, or the value
     * of the box with that alias, in the newest form first; null when nothing holds it.
     */
    private String alias(String name) {
        for (INStandardDataForm form : forms) {
            for (INDBList list : all(form, INDBList.class)) {
                if (list.name.equals(name) && !list.selected.isEmpty()) {
                    return list.selected;
                }
            }
            for (INDataEntryBox box : all(form, INDataEntryBox.class)) {
                if (box.aliasName.equals(name) && !box.value.isEmpty()) {
                    return box.value;
                }
            }
        }
        return null;
    }

    /**
     * Replaces each @name by the value of the alias; one that nothing holds stays as typed.
     */
    private String fill(String text) {
        return Pattern.compile("@(\\w+)").matcher(text).replaceAll(found -> {
            String value = alias(found.group(1));
            return Matcher.quoteReplacement(value == null ? found.group() : value);
        });
    }

    /**
     * "key=value" pairs joined by "::", aliases filled in.
     */
    private INHttpRequestParams params(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text.split("::")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                params.put(keyValue[0].trim(), fill(keyValue[1].trim()));
            }
        }
        return new INHttpRequestParams(params);
    }

    // ---- rows and records

    /**
     * The rows of a list, soft-deleted ones skipped: those of its select-record command, or of its
     * data source's table or view, filtered on the depended field by the recovered alias (a tree
     * shows all its rows).
     */
    private List<Map<String, String>> rows(INDBList list) throws SQLException {
        INDataSource source = list.dataSource;
        String table = source.dataClass.getSimpleName();
        List<String> conditions = new ArrayList<>(List.of("record_deleted = 0"));
        List<String> values = new ArrayList<>();
        if (!source.selectRecordCommand.isEmpty()) {
            for (String part : source.selectRecordCommand.split("::")) {
                if (part.startsWith("class=")) {
                    table = part.substring(part.lastIndexOf('.') + 1).trim();
                } else if (part.startsWith("incfilter=")) {
                    for (String condition : part.substring("incfilter=".length()).split("<and>")) {
                        String[] fieldValue = condition.split("<eq>", 2);
                        conditions.add(fieldValue[0].trim() + " = ?");
                        values.add(fill(fieldValue[1].trim().replace("'", "")));
                    }
                }
            }
        } else if (!(list instanceof INDBTreeView) && !source.fieldNameIDDependedClass.isEmpty()
                && !source.recoversIDFromAlias.isEmpty()) {
            conditions.add(source.fieldNameIDDependedClass + " = ?");
            values.add(fill("@" + source.recoversIDFromAlias));
        }
        String sql = "select * from " + table + " where " + String.join(" and ", conditions)
                + (source.keyField.isEmpty() ? "" : " order by " + source.keyField);
        List<Map<String, String>> rows = new ArrayList<>();
        try (PreparedStatement st = session.getCnn_sql().prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) {
                st.setString(i + 1, values.get(i));
            }
            ResultSet rs = st.executeQuery();
            ResultSetMetaData columns = rs.getMetaData();
            while (rs.next()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 1; i <= columns.getColumnCount(); i++) {
                    row.put(columns.getColumnLabel(i), Objects.toString(rs.getString(i), ""));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The stored record of the list's update class, for a key that the list shows.
     */
    private INBaseRecord record(INDBList list, String key) throws SQLException {
        if (rows(list).stream().noneMatch(row -> key.equals(row.get(list.dataSource.keyField)))) {
            throw new IllegalArgumentException("no row " + key + " in " + list.name);
        }
        return record(list.dataSource.updateClass, key);
    }

    private INBaseRecord record(Class<?> recordClass, String key) {
        INBaseRecord record = (INBaseRecord) INFactoryRecords.getNewIstance(session).getSingleRecordObject(
                session.getCnn_sql(), recordClass, INBaseRecord._getKeyField(recordClass).getName(), key);
        if (record == null) {
            throw new IllegalArgumentException("no " + recordClass.getSimpleName() + " " + key);
        }
        return record;
    }

    /**
     * Calls the data source's new-record command, or else stores an empty record of its update
     * class, and prints the reply.
     */
    private void addRow(INDBList list) throws ReflectiveOperationException {
        INDataSource source = list.dataSource;
        if (!list.addRecord) {
            throw new IllegalArgumentException("no rows can be added to " + list.name);
        }
        Class<?> targetClass = source.newRecordClass == null ? source.updateClass : source.newRecordClass;
        Object target = targetClass.getDeclaredConstructor().newInstance();
        if (target instanceof INBaseRecord record) {
            record.setSql_connection(session.getCnn_sql());
            record.setWeb_Session(session);
            if (source.newRecordClass == null) {
                record.addToDB();
                out.println(record.toJsonString());
                return;
            }
        }
        Method command = targetClass.getMethod(source.newRecordMethod, INHttpRequestParams.class, INWebSession.class);
        if (command.getAnnotation(INAnnClass.class) == null || !command.getAnnotation(INAnnClass.class).exposeOnWeb()) {
            throw new IllegalArgumentException(source.newRecordMethod + " is not exposed on the web");
        }
        out.println(command.invoke(target, params(source.newRecordParams), session));
    }

    /**
     * Selects a row: its key becomes the list's alias, and its record fills the list's card and
     * is the session's last soft-updated record of its class.
     */
    private void select(INDBList list, String key) throws SQLException {
        INBaseRecord record = record(list, key);
        list.selected = key;
        session.setLastSoftUpdateRecord(record);
        if (list.card != null) {
            list.card.recordKey = key;
            fillCard(list.card, record);
        }
    }

    private static void fillCard(INComponentGroup card, INBaseRecord record) {
        for (INDataEntryBox box : all(card, INDataEntryBox.class)) {
            String value = record._getFieldText(box.field);
            box.value = value == null ? "" : box.type == INDataEntryBoxType.DATE ? date(value) : value;
        }
    }

    private void set(INDataEntryBox box, String value) {
        if (!box.editableBox) {
            throw new IllegalArgumentException(box.field + " is read only");
        }
        if (!box.getComboBoxList().isEmpty() && !box.getComboBoxList().contains(value)) {
            throw new IllegalArgumentException(box.field + " takes one of " + box.getComboBoxList());
        }
        if (box.type == INDataEntryBoxType.DATE && !value.isEmpty()) {
            INJSonUtility.getNewInstance().getTimeStampFromDate(value);
        }
        box.value = value;
    }

    private void choose(INDataEntryBox box, String key) {
        if (!(box.actionEvent instanceof INActionEvt_DataChoice choice)) {
            throw new IllegalArgumentException("nothing to choose on " + box.field);
        }
        INBaseRecord record = record(choice.recordClass, key);
        for (INActionEvt_DataChoice.AliasToPut put : choice.aliasesToPut) {
            put.box().value = record._getFieldText(put.field());
        }
    }

    private void press(INButton button) throws ReflectiveOperationException {
        if (button.actionEvent instanceof INActionEvt_UpdateDB update) {
            INComponentGroup card = all(forms.peek(), INComponentGroup.class).stream()
                    .filter(group -> all(group, INButton.class).contains(button)).findFirst().orElseThrow();
            save(card, update.recordClass);
        } else if (button.actionEvent instanceof INActionEvt_ShowComponent) {
            show(button.actionEvent, false);
        }
    }

    /**
     * Puts the card's boxes into its stored record (a date as its time stamp) and saves it.
     */
    private void save(INComponentGroup card, Class<?> recordClass) {
        if (card.recordKey.isEmpty()) {
            throw new IllegalArgumentException("no record selected");
        }
        INBaseRecord record = record(recordClass, card.recordKey);
        for (INDataEntryBox box : all(card, INDataEntryBox.class)) {
            record._setFieldText(box.field, box.type == INDataEntryBoxType.DATE && !box.value.isEmpty()
                    ? String.valueOf(INJSonUtility.getNewInstance().getTimeStampFromDate(box.value)) : box.value);
        }
        out.println(record.updateToDB());
        session.setLastSoftUpdateRecord(record);
        fillCard(card, record(recordClass, card.recordKey));
    }

    private void edit(INDBList list, String key, String field, String value) throws SQLException {
        if (!list.inLineEdit) {
            throw new IllegalArgumentException(list.name + " is not edited in line");
        }
        INBaseRecord record = record(list, key);
        if (!record._setFieldText(field, value)) {
            throw new IllegalArgumentException("no field " + field + " in " + list.name);
        }
        out.println(record.updateToDB());
    }

    private void delete(INDBList list, String key) throws SQLException {
        out.println(record(list, key).deleteRecordSoft());
        if (list.selected.equals(key)) {
            list.selected = "";
        }
    }

    /**
     * Runs an action as a task of this session, registered while it runs, and prints the URLs it
     * opens and how it ended.
     */
    private void action(String className, String text) throws ReflectiveOperationException {
        INAction action = (INAction) Class.forName(className).getDeclaredConstructor().newInstance();
        INTask task = new INTask(params(String.join("::", text.split("\\s+"))), session.getId());
        INBridge.containerINWebTask.addTask(task);
        try {
            action.getPersonalAction().Run(task);
        } finally {
            INBridge.containerINWebTask.removeTask(task);
        }
        for (INActionEvent event : task.getEvents()) {
            if (event instanceof INActionEvt_OpenURL openURL) {
                out.println("open url " + openURL.url);
            }
        }
        out.println("task " + task.getCurrentStatus());
    }

    // ---- printing

    private void printForm(INStandardDataForm form) {
        out.println("== " + form.title + " ==");
        try {
            for (INDBList list : all(form, INDBList.class)) {
                out.println("[" + list.name + "] " + list.dataSource.keyField + " | "
                        + String.join(" | ", list.columns.stream().map(INDBList.Column::label).toList()));
                for (Map<String, String> row : rows(list)) {
                    String key = row.getOrDefault(list.dataSource.keyField, "");
                    List<String> cells = new ArrayList<>(List.of(key));
                    for (INDBList.Column column : list.columns) {
                        cells.add(cell(row.getOrDefault(column.field(), ""), column.type()));
                    }
                    out.println((key.equals(list.selected) ? " > " : "   ") + String.join(" | ", cells));
                }
            }
        } catch (SQLException ex) {
            out.println("error: " + ex.getMessage());
        }
        for (INDataEntryBox box : all(form.getCard_detail(), INDataEntryBox.class)) {
            out.println("  " + box.label + " [" + box.field + "]" + (box.editableBox ? "" : " (read only)")
                    + (box.getComboBoxList().isEmpty() ? "" : " " + box.getComboBoxList()) + ": " + box.value);
        }
        for (INButton button : all(form, INButton.class)) {
            out.println("  (" + button.name + ") " + button.text);
        }
    }

    private static String cell(String value, INDBListColumnType type) {
        if (type == INDBListColumnType.BOOLEAN) {
            return String.valueOf(value.equals("1") || value.equals("true"));
        }
        return type == INDBListColumnType.DATE ? date(value) : value;
    }

    /**
     * A time stamp as a date; none for 0.
     */
    private static String date(String timeStamp) {
        return timeStamp.isEmpty() || timeStamp.equals("0") ? ""
                : INJSonUtility.getNewInstance().getDateFromTimeStamp(Long.parseLong(timeStamp));
    }
}
