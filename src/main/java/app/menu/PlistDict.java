/*
 * Builds and writes a property-list dictionary. put stores text values, writing booleans as Y or N
 * and ints as digits and skipping nulls. add and the dictionary form of put nest values one level
 * deeper, and the getters read values back with defaults. toPlistText makes sure the table of bare
 * characters exists, then write walks the entries in insertion order, indenting with
 * PlistValue.indent and quoting keys and texts through quote.
 */
package app.menu;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A property-list dictionary: text values and nested values by key, in their order. Its text is
 * "{" with one "key = value;" a line, indented by level, then "}"; a single-line dictionary keeps
 * its entries on one line. Texts that are not plain words are quoted; true is written "Y".
 */
public class PlistDict extends PlistValue {

    /**
     * Shared table indexed by character code below 128; true marks a character that needs no
     * quotes. initialize fills it once.
     */
    private static boolean[] plain;

    private final Map<String, Object> entries = new LinkedHashMap<String, Object>();
    private boolean singleLine;

    public PlistDict() {
        super(null, 0);
    }

    PlistDict(String key) {
        super(key, 0);
    }

    /** Sets up the characters that a text may hold without quotes. */
    public static synchronized void initialize() {
        // Guarded and synchronized so the table is built only once, even if several threads call
        // at the same time.
        if (plain == null) {
            boolean[] p = new boolean[128];
            for (char c = 0; c < 128; c++) {
                p[c] = Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$';
            }
            plain = p;
        }
    }

    public void put(String key, String value) {
        // A null value is ignored, so the key keeps any earlier value or stays absent.
        if (value != null) {
            entries.put(key, value);
        }
    }

    public void put(String key, boolean value) {
        // False is written "N", which getBoolean reads back as false, since only Y, YES or true
        // count as true.
        put(key, value ? "Y" : "N");
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, PlistDict value) {
        // Copies the entries into a new dictionary under the key instead of keeping the given one,
        // so later changes to value are not seen; nested values are shared, not copied.
        PlistDict d = new PlistDict(key);
        d.entries.putAll(value.entries);
        d.singleLine = value.singleLine;
        add(d);
    }

    /** Adds the value under its own key. */
    public void add(PlistValue value) {
        // Replaces any entry under the same key; the LinkedHashMap keeps that key in its first
        // position.
        value.setLevel(getLevel() + 1);
        entries.put(value.getKey(), value);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /** The text of the key, null when there is none. */
    public String getString(String key) {
        Object v = entries.get(key);
        return v instanceof String ? (String) v : null;
    }

    public boolean getBoolean(String key, boolean dflt) {
        String v = getString(key);
        // Case is ignored, so "y", "Yes" and "TRUE" give true; any other text, such as "N" or "1",
        // gives false.
        return v == null ? dflt : v.equalsIgnoreCase("Y") || v.equalsIgnoreCase("YES") || v.equalsIgnoreCase("true");
    }

    public int getInt(String key, int dflt) {
        String v = getString(key);
        try {
            // Text that is not a whole decimal int, such as "12a" or a number past
            // Integer.MAX_VALUE, gives the default.
            return v == null ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The dictionary or array of the key, null when there is none. */
    public PlistValue getValue(String key) {
        Object v = entries.get(key);
        return v instanceof PlistValue ? (PlistValue) v : null;
    }

    @Override
    public Object toArray() {
        // A dictionary on its own comes back as a one-element array, matching PlistArray's
        // dictionary form.
        return new PlistDict[] { this };
    }

    public String toPlistText() {
        // write quotes keys and texts, and quoting needs the table, so it is set up first.
        initialize();
        StringBuilder sb = new StringBuilder();
        write(sb);
        return sb.append('\n').toString();
    }

    @Override
    void write(StringBuilder sb) {
        sb.append('{');
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            // A single-line dictionary is written as "{ a = 1; b = x; }". Otherwise each entry
            // goes on its own line, indented one step past this level, and the closing brace
            // returns to this level.
            if (singleLine) {
                sb.append(' ');
            } else {
                sb.append('\n');
                indent(sb, getLevel() + 1);
            }
            sb.append(quote(e.getKey())).append(" = ");
            // A nested value writes itself; the level set when it was added decides its indent.
            if (e.getValue() instanceof PlistValue) {
                ((PlistValue) e.getValue()).write(sb);
            } else {
                sb.append(quote((String) e.getValue()));
            }
            sb.append(';');
        }
        if (singleLine) {
            sb.append(' ');
        } else {
            sb.append('\n');
            indent(sb, getLevel());
        }
        sb.append('}');
    }

    static String quote(String s) {
        initialize();
        // Empty text is always quoted.
        boolean bare = !s.isEmpty();
        for (int i = 0; bare && i < s.length(); i++) {
            // A character with code 128 or more forces quotes, and so does one not marked in the
            // table, such as a space or a hyphen; "my key" is written quoted.
            bare = s.charAt(i) < 128 && plain[s.charAt(i)];
        }
        // Backslashes are escaped before quote marks so the new escapes are not doubled; for
        // example a"b is written as "a\"b", and a newline becomes \n.
        return bare ? s : '"' + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }
}
