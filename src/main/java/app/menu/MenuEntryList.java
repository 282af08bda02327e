/*
 * An ordered list of menu entries that an installer fills and MenuSystem.install reads.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries an installer has added, in order.
 */
public class MenuEntryList {

    private final List<MenuEntry> entries = new ArrayList<MenuEntry>();

    public void add(MenuEntry entry) {
        entries.add(entry);
    }

    public int size() {
        return entries.size();
    }

    /** The entries, or null when there are none. */
    public MenuEntry[] getEntries() {
        // Returning null for an empty list lets MenuSystem.install return early on a single null
        // check.
        return entries.isEmpty() ? null : entries.toArray(new MenuEntry[entries.size()]);
    }

    public void clear() {
        entries.clear();
    }
}
