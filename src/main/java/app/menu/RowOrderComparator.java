/*
 * Compares rows by the index of their tagged value; a row without one ranks at count, after every
 * stored index below count. Arguments must be TaggedValueRow, or the casts throw.
 */
package app.menu;

import java.util.Comparator;

/**
 * Orders rows as the element keeps their values; rows without a value go last.
 */
public class RowOrderComparator implements Comparator {

    private final int count;

    public RowOrderComparator(TaggedValueEditor editor, int count) {
        this.count = count;
    }

    public int compare(Object a, Object b) {
        return Integer.compare(index((TaggedValueRow) a), index((TaggedValueRow) b));
    }

    private int index(TaggedValueRow row) {
        TaggedValue tv = (TaggedValue) row.getTaggedValue();
        return tv == null ? count : tv.getIndex();
    }
}
