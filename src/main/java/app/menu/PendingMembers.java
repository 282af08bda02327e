/*
 * Collects entries in the order they are added, duplicates included; getEntries returns them as an
 * array.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The relations that wait for one class name, replayed once a class of that name is built.
 */
class PendingMembers {

    private final List<PendingEntry> entries = new ArrayList<PendingEntry>();

    void addEntry(ClassElement owner, String role) {
        entries.add(new PendingEntry(owner, role));
    }

    /**
     * Returns a new array on each call, so later additions do not change what a caller already
     * holds.
     */
    PendingEntry[] getEntries() {
        return entries.toArray(new PendingEntry[0]);
    }
}
