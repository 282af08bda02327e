/*
 * Static helpers for the ORM rules: a general emptiness test and a lookup of the columns behind a
 * foreign key.
 */
package app.menu;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Helpers over foreign keys and values that the ORM rules share. */
public class MetaUtils {

    /** Whether the value is null, or an empty text, collection or array. */
    public static boolean isEmpty(Object value) {
        // The null test short-circuits before getClass is called. For example, "" and new int[0]
        // count as empty, while " " and a list holding one null do not.
        return value == null || value instanceof String && ((String) value).isEmpty()
                || value instanceof Collection && ((Collection) value).isEmpty()
                || value.getClass().isArray() && Array.getLength(value) == 0;
    }

    /** The columns that hold the foreign key: those with a constraint of the key. */
    public static Iterator getForeignKeyColumns(MetaSimpleRelationship fk) {
        // Looks at the DBColumn children of the key's to-table and keeps each column that has a
        // foreignKeyConstraints entry whose foreignKey is this very key, compared by identity. A
        // column that lists the key twice is added twice, and with no to-table the iterator is
        // empty.
        List<MetaModelElement> columns = new ArrayList<MetaModelElement>();
        MetaModelElement table = fk.getToModelElement();
        if (table != null) {
            for (MetaModelElement c : table.toChildrenArray("DBColumn")) {
                for (MetaModelElement k : c.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints").toMetaModelElementArray()) {
                    if (k.getModelPropertyAsMetaModelElement("foreignKey") == fk) {
                        columns.add(c);
                    }
                }
            }
        }
        return columns.iterator();
    }
}
