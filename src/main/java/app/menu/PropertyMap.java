/*
 * Reads and writes string properties directly on the wrapped ModelItem and keeps no copy of its
 * own, so a change shows on the item at once.
 */
package app.menu;

/**
 * The properties of a project element as text values by key.
 */
public class PropertyMap {

    private final ModelItem item;

    public PropertyMap(ModelItem item) {
        this.item = item;
    }

    public void setString(String key, String value) {
        item.setProperty(key, value);
    }

    /**
     * A null from the item counts as missing and yields defaultValue; an empty string is returned
     * as it is.
     */
    public String getString(String key, String defaultValue) {
        String v = item.getProperty(key);
        return v == null ? defaultValue : v;
    }
}
