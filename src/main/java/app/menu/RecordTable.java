/*
 * Flattens a tree of model items into ElementRecords keyed by id, each holding its parent id and a
 * text content, and answers lookups by id and by parent. Records keep insertion order, which
 * addAll makes depth-first with each parent before its children.
 */
package app.menu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The records by id. */
class RecordTable {

    /**
     * LinkedHashMap keeps the order in which records were added; a second record with an existing
     * id replaces the first but keeps its position.
     */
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
            // Content starts with the ids of the item's attribute children joined together,
            // followed by one escaped "key<TAB>value" line per field.
            StringBuilder content = new StringBuilder(StringLists.join(attributes));
            Map<String, String> fields = new LinkedHashMap<String, String>();
            fields.put("name", m.getName());
            fields.put("documentation", m.getDocumentation());
            // Properties go in after name and documentation; a property keyed "name" or
            // "documentation" overwrites that entry in its original place.
            fields.putAll(m.getProperties());
            fields.forEach((k, v) -> content.append('\n').append(Project.escape(k)).append('\t').append(Project.escape(v)));
            add(new ElementRecord(m.getId(), m.getName(), m.getKind(), parentId, content.toString()));
            // Recursion comes after the parent's record, so every child, attributes included, gets
            // its own record with this item as parent.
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
            // Every record is scanned, so the cost grows with the whole table; the result keeps
            // insertion order.
            if (id.equals(r.parentId) && !ElementTypes.isAttributeType(r.getType())) {
                list.add(r);
            }
        }
        return list.toArray(new ElementRecord[0]);
    }
}
