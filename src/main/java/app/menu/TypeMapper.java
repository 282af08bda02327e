/*
 * Maps between Java type names, Class objects and the value-type letters of entity files. toClass
 * tries the primitives, then byte[], then the name as given, then four common packages in order.
 * getValueType and resolveType depend on primitives and valueTypes being parallel, so the letter
 * at index i stands for the class at index i. resolveType tries a known value-type letter first.
 * If there is no value class it uses the column type; otherwise it checks a fixed table of value
 * class names and falls back to toClass.
 */
package app.menu;

/**
 * Java types by name, and the names and value-type letters that the entity files use for them
 * (value classes such as NSString and NSNumber, value types such as "i" for int).
 */
public class TypeMapper {

    private static final Class[] primitives = { int.class, long.class, short.class, char.class, double.class,
        float.class, boolean.class, byte.class };
    /**
     * Index i of this string is the letter for primitives[i]. For example, 'd' at index 4 is
     * double and 'B' at index 6 is boolean, so reordering either array breaks both lookups.
     */
    private static final String valueTypes = "ilscdfBb";
    private static final String[] packages = { "java.lang.", "java.util.", "java.math.", "java.sql." };

    /** The class of a Java type name, simple or qualified; null when there is none. */
    public static Class toClass(String typeName) {
        if (typeName == null) {
            return null;
        }
        // Primitive names such as "int" are matched here because Class.forName cannot load
        // primitives.
        for (Class c : primitives) {
            if (c.getName().equals(typeName)) {
                return c;
            }
        }
        if (typeName.equals("byte[]")) {
            return byte[].class;
        }
        try {
            return Class.forName(typeName);
        } catch (ClassNotFoundException e) {
            // A simple name such as "BigDecimal" fails the first lookup and is then found as
            // java.math.BigDecimal. The first package that has the name wins, so "Date" gives
            // java.util.Date rather than java.sql.Date.
            for (String p : packages) {
                try {
                    return Class.forName(p + typeName);
                } catch (ClassNotFoundException e2) {
                    // try the next package
                }
            }
        }
        return null;
    }

    public static String toTypeName(Class c) {
        return c == null ? null : c.getName();
    }

    /** The value-type letter of a primitive type, null for other types. */
    public static String getValueType(Class c) {
        for (int i = 0; i < primitives.length; i++) {
            if (primitives[i].equals(c)) {
                return String.valueOf(valueTypes.charAt(i));
            }
        }
        return null;
    }

    /**
     * The type that an entity file gives by value class and value type, or by the column type
     * when it names no value class.
     */
    public static Class resolveType(String valueClassName, String valueType, String externalType) {
        // Only a single letter found in valueTypes counts: "i" gives int, while "ii" or an unknown
        // letter falls through to the value class.
        if (valueType != null && valueType.length() == 1 && valueTypes.indexOf(valueType.charAt(0)) >= 0) {
            return primitives[valueTypes.indexOf(valueType.charAt(0))];
        }
        if (valueClassName == null) {
            // Looks the external type up among the generic column types and loads the Java type
            // name it gives; the result is null when nothing matches.
            ColumnType t = ColumnTypes.find(ColumnTypes.GENERIC, externalType, 0, 0);
            return t == null ? null : toClass(t.getJavaTypeName());
        }
        switch (valueClassName) {
            case "NSString":
                return String.class;
            case "NSNumber":
                // NSNumber always maps to Integer, whatever the value type or column type would
                // suggest.
                return Integer.class;
            case "NSDecimalNumber":
                return java.math.BigDecimal.class;
            case "NSCalendarDate":
            case "NSTimestamp":
                return java.sql.Timestamp.class;
            case "NSData":
                return byte[].class;
            default:
                return toClass(valueClassName);
        }
    }
}
