/*
 * Immutable description of one column type, built only inside this package and looked up through
 * ColumnTypes.
 */
package app.menu;

/** A column type: its id (kept in a column's "type"), SQL name, Java type and default length. */
public class ColumnType {

    private final int id;
    private final String typeName;
    private final String javaTypeName;
    private final int defaultLength;

    ColumnType(int id, String typeName, String javaTypeName, int defaultLength) {
        this.id = id;
        this.typeName = typeName;
        this.javaTypeName = javaTypeName;
        this.defaultLength = defaultLength;
    }

    public int getId() {
        return id;
    }

    /** The SQL name of the type; every database type of this build uses the generic names. */
    public String getTypeName(int databaseType) {
        return typeName;
    }

    /**
     * Returned as given, for example java.lang.String, int, or [B, the JVM name for a byte array.
     */
    public String getJavaTypeName() {
        return javaTypeName;
    }

    /**
     * Taken as given; ColumnTypes passes 0 for several types, such as double and date.
     */
    public int getDefaultLength() {
        return defaultLength;
    }
}
