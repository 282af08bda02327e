/*
 * Compares rows by the position of the first equally named row in the reference list, found by a
 * linear search on every comparison.
 */
package app.menu;

import java.util.Comparator;
import java.util.List;

/**
 * Orders rows as the rows of a reference list of the same names; rows that it does not name go
 * last when the base level comes first, else first.
 */
public class RowSortComparator implements Comparator {

    private final List reference;
    private final boolean baseLevelFirst;
    private final int count;

    public RowSortComparator(TaggedValueEditor editor, List reference, boolean baseLevelFirst, int count) {
        this.reference = reference;
        this.baseLevelFirst = baseLevelFirst;
        this.count = count;
    }

    public int compare(Object a, Object b) {
        return Integer.compare(index((TaggedValueRow) a), index((TaggedValueRow) b));
    }

    private int index(TaggedValueRow row) {
        for (int i = 0; i < reference.size(); i++) {
            if (ElementEquality.isEqual(((TaggedValueRow) reference.get(i)).getName(), row.getName())) {
                return i;
            }
        }
        // With reference [A, B] and row C, baseLevelFirst with count 2 gives 2, after B at 1;
        // without baseLevelFirst it gives -1, before A. Unmatched rows land after all matched ones
        // only while count is at least the reference size.
        return baseLevelFirst ? count : -1;
    }
}
