/*
 * Collects one text line per change in a list. getChanges returns that same list, so callers add
 * their lines to it directly.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The changes that a synchronization (1 = to EJB, 2 = to ERD) is about to make, one line each. */
public class SyncReport {

    private final List<String> changes = new ArrayList<String>();

    public SyncReport(int kind, ProjectHolder holder) {
    }

    public Collection<String> getChanges() {
        return changes;
    }
}
