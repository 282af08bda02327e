package app.menu;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The records of a project as its file keeps them: one record an element, diagram or view, with its
 * id, name, kind, owner and content (the ids of its attributes). Open reads the file (a project
 * without a file is read as it is in memory); no database is involved.
 */
class ProjectAccess {

    private final Project project;
    private RecordTable records;
    private AttributeValues values;

    ProjectAccess(Project project) {
        this.project = project;
    }

    void open() throws SQLException {
        Project p = project;
        File f = project.getFile();
        if (f != null && f.exists()) {
            try {
                p = Project.load(f);
            } catch (IOException e) {
                throw new SQLException("Cannot read " + f + ": " + e.getMessage(), e);
            }
        }
        records = new RecordTable();
        values = new AttributeValues();
        records.addAll(null, p.getElements(), values);
        for (Diagram d : p.getDiagrams()) {
            records.add(new ElementRecord(d.getId(), d.getName(), d.getKind(), null, ""));
            records.addAll(d.getId(), d.getElements(), values);
        }
    }

    void close() throws SQLException {
        records = null;
        values = null;
    }

    RecordTable getRecords() {
        return records;
    }

    AttributeValues getAttributeValues() {
        return values;
    }
}

/** A record of the project file. */
class ElementRecord {

    private final String id;
    private final String name;
    private final String type;
    final String parentId;
    private final String content;

    ElementRecord(String id, String name, String type, String parentId, String content) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.parentId = parentId;
        this.content = content;
    }

    String getId() {
        return id;
    }

    String getName() {
        return name;
    }

    String getType() {
        return type;
    }

    /** The ids of the element's attributes, as a string list, then a line for its name, documentation and each property. */
    String getContent() {
        return content;
    }
}

/** The records by id. */
class RecordTable {

    private final Map<String, ElementRecord> records = new LinkedHashMap<String, ElementRecord>();

    void add(ElementRecord r) {
        records.put(r.getId(), r);
    }

    /** A record for each element and, beneath it, each one it owns. */
    void addAll(String parentId, List<ModelItem> items, AttributeValues values) {
        for (ModelItem m : items) {
            List<String> attributes = new ArrayList<String>();
            for (ModelItem c : m.getChildren()) {
                if (ElementTypes.isAttributeType(c.getKind())) {
                    attributes.add(c.getId());
                }
            }
            StringBuilder content = new StringBuilder(StringLists.join(attributes));
            Map<String, String> fields = new LinkedHashMap<String, String>();
            fields.put("name", m.getName());
            fields.put("documentation", m.getDocumentation());
            fields.putAll(m.getProperties());
            fields.forEach((k, v) -> content.append('\n').append(Project.escape(k)).append('\t').append(Project.escape(v)));
            add(new ElementRecord(m.getId(), m.getName(), m.getKind(), parentId, content.toString()));
            values.values.put(m.getId(), new AttributeValue(m));
            addAll(m.getId(), m.getChildren(), values);
        }
    }

    ElementRecord findRecord(String id) {
        return records.get(id);
    }

    /** The records owned by the one with the id, its attributes left out. */
    ElementRecord[] findChildRecords(String id) {
        List<ElementRecord> list = new ArrayList<ElementRecord>();
        for (ElementRecord r : records.values()) {
            if (id.equals(r.parentId) && !ElementTypes.isAttributeType(r.getType())) {
                list.add(r);
            }
        }
        return list.toArray(new ElementRecord[0]);
    }
}

/** The values of the records' elements by id. */
class AttributeValues {

    final Map<String, AttributeValue> values = new LinkedHashMap<String, AttributeValue>();

    AttributeValue findValue(String id) {
        return values.get(id);
    }
}

/** The value of an element in the project file: its kind, name, documentation and properties. */
class AttributeValue {

    final ModelItem item;

    AttributeValue(ModelItem item) {
        this.item = item;
    }

    String getType() {
        return item.getKind();
    }
}

class AttributeFactory {

    static DeletedElement createDeleted(ElementRecord r) {
        return new DeletedElement(r.getId(), r.getName(), r.getType());
    }
}

/** A list of ids kept as one string, comma-separated. */
class StringLists {

    static String join(List<String> list) {
        return String.join(",", list);
    }

    /** The entries of the first line, or null for an empty list. */
    static String[] split(String s) {
        s = s == null ? "" : s.split("\n", 2)[0];
        return s.isEmpty() ? null : s.split(",");
    }
}

class ElementTypes {

    /** The kinds that a class lists as its attributes and operations rather than as children. */
    static boolean isAttributeType(String type) {
        return "Attribute".equals(type) || "Operation".equals(type) || "EnumerationLiteral".equals(type);
    }

    static boolean isRenamable(String type) {
        return type != null;
    }
}

class ElementKinds {

    /** Every kind of record is compared by its content. */
    static boolean isComparable(String type) {
        return type != null;
    }
}

/** Pending changes of the open project, written to its file before the file is read. */
class Transactions {

    static void flush() {
        Project p = ProjectManager2.getInstance().getProject();
        if (p != null && p.getFile() != null) {
            try {
                p.save(p.getFile());
            } catch (IOException e) {
                ErrorLog.log(e);
            }
        }
    }
}

/** Which differences count: an element's id is not compared. */
class ChangeMatcher {

    static boolean isIgnored(String name) {
        return "id".equals(name);
    }

    boolean differs(ProjectAccess localAccess, AttributeValue local, ProjectAccess remoteAccess, AttributeValue remote) {
        return remote == null || ModelElement2.diff(new ModelElement2(local.item.getId()), local.item, remote.item).hasChanges();
    }

    void removeIgnored(ModelElement2 e) {
        e.properties.removeIf(i -> isIgnored(i.getName()));
    }
}

/** The difference of two records' contents: the element's name, documentation, properties and the attributes it lists. */
class DifferenceCalculator {

    void compare(ModelElement2 base, String remoteContent, String localContent) {
        Map<String, String> local = fields(localContent);
        Map<String, String> remote = fields(remoteContent);
        Set<String> keys = new LinkedHashSet<String>(local.keySet());
        keys.addAll(remote.keySet());
        for (String k : keys) {
            base.add(k, local.get(k), remote.get(k));
        }
    }

    private static Map<String, String> fields(String content) {
        String[] lines = Objects.toString(content, "").split("\n");
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 1; i < lines.length; i++) {
            String[] kv = lines[i].split("\t", 2);
            map.put(Project.unescape(kv[0]), Project.unescape(kv[1]));
        }
        map.put("attributes", lines[0]);
        return map;
    }
}
