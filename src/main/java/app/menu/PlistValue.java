/*
 * Shared base of dictionaries and arrays. It holds the key the value sits under and a changeable
 * indent level that the containing value sets when the value is added. indent writes four spaces
 * for each level.
 */
package app.menu;

/**
 * A value of the old property-list text: a dictionary "{ key = value; }" or an array
 * "( item, item )", kept under its key in the dictionary that holds it, at its indent level.
 */
public abstract class PlistValue {

    private final String key;
    private int level;

    protected PlistValue(String key, int level) {
        this.key = key;
        this.level = level;
    }

    public String getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Package-private, so only containers in this package reset the level when they add a value.
     */
    void setLevel(int level) {
        this.level = level;
    }

    /** The items as a typed array: PlistDict[] for dictionaries, String[] for names. */
    public abstract Object toArray();

    /**
     * Writes only the value itself, not its key; the containing dictionary writes "key = " before
     * calling it.
     */
    abstract void write(StringBuilder sb);

    static void indent(StringBuilder sb, int level) {
        for (int i = 0; i < level; i++) {
            sb.append("    ");
        }
    }
}
