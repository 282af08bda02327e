/*
 * Turns a property name into a label by upper-casing only its first character.
 */
package app.menu;

class Labels {

    /** A property name as a label: "documentation" gives "Documentation". */
    static String toLabel(String name) {
        return name == null || name.isEmpty() ? "" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
