/*
 * Collects RecordedChange objects in the order they are added so they act as one change;
 * getChanges hands out the live list, not a copy.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/** Changes that are undone as one. */
public class CompoundChange extends RecordedChange {

    private final List<RecordedChange> changes = new ArrayList<RecordedChange>();

    public void add(RecordedChange change) {
        changes.add(change);
    }

    public List<RecordedChange> getChanges() {
        return changes;
    }
}
