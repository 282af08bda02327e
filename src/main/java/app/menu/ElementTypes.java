/*
 * Static tests on element kind names: attribute kinds are exact, case-sensitive matches, and any
 * non-null kind counts as renamable.
 */
package app.menu;

class ElementTypes {

    /** The kinds that a class lists as its attributes and operations rather than as children. */
    static boolean isAttributeType(String type) {
        return "Attribute".equals(type) || "Operation".equals(type) || "EnumerationLiteral".equals(type);
    }

    static boolean isRenamable(String type) {
        return type != null;
    }
}
