package app.menu;

/**
 * Decides which record types are compared by content.
 */
class ElementKinds {

    /** Every kind of record is compared by its content. */
    static boolean isComparable(String type) {
        // Any non-null type gives true. A null type gives false.
        return type != null;
    }
}
