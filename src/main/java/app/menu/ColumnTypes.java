/*
 * Holds a fixed array of twelve ColumnType entries, each at the index equal to its id, and looks
 * them up by id, by SQL name and by Java type name.
 */
package app.menu;

/** The column types by id, by SQL name and by Java type. Type 0, varchar, is a column's type when none is set. */
public class ColumnTypes {

    public static final int GENERIC = 0;

    /**
     * get relies on each entry's position equalling its id, so a new type must be appended with
     * the next id.
     */
    private static final ColumnType[] types = {
        new ColumnType(0, "varchar", "java.lang.String", 255),
        new ColumnType(1, "integer", "int", 10),
        new ColumnType(2, "bigint", "long", 19),
        new ColumnType(3, "smallint", "short", 5),
        new ColumnType(4, "char", "char", 1),
        new ColumnType(5, "double", "double", 0),
        new ColumnType(6, "float", "float", 0),
        new ColumnType(7, "decimal", "java.math.BigDecimal", 19),
        new ColumnType(8, "date", "java.util.Date", 0),
        new ColumnType(9, "timestamp", "java.sql.Timestamp", 0),
        new ColumnType(10, "boolean", "boolean", 0),
        new ColumnType(11, "blob", "[B", 0),
    };

    public static ColumnType get(int id) {
        // Out-of-range ids, such as -1 or 12, fall back to varchar rather than failing; get(7),
        // for example, returns decimal.
        return id >= 0 && id < types.length ? types[id] : types[0];
    }

    /** The type of the SQL name; the length and scale do not tell types apart here. */
    public static ColumnType find(int databaseType, String typeName, int length, int scale) {
        for (ColumnType t : types) {
            // The match ignores case and the first hit wins; a null typeName compares false rather
            // than throwing, and an unknown name gives null.
            if (t.getTypeName(databaseType).equalsIgnoreCase(typeName)) {
                return t;
            }
        }
        return null;
    }

    public static ColumnType findByJavaType(String javaTypeName) {
        for (ColumnType t : types) {
            // Exact, case-sensitive match; each Java type name appears once in the table, and an
            // unknown name gives null.
            if (t.getJavaTypeName().equals(javaTypeName)) {
                return t;
            }
        }
        return null;
    }
}
