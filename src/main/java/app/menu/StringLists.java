/*
 * Turns a list of ids into one comma-separated string and back again.
 */
package app.menu;

import java.util.List;

/** A list of ids kept as one string, comma-separated. */
class StringLists {

    static String join(List<String> list) {
        return String.join(",", list);
    }

    /** The entries of the first line, or null for an empty list. */
    static String[] split(String s) {
        // Only the first line counts: "a,b\nc" splits into a and b, and null or empty text gives
        // null.
        s = s == null ? "" : s.split("\n", 2)[0];
        return s.isEmpty() ? null : s.split(",");
    }
}
