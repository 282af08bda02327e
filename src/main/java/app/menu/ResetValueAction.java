/*
 * Puts a tagged-value row back to its definition's default, drops the row's own tagged value, and
 * repaints only that row.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gives a row its definition's default value again; the element then keeps no value of its own.
 */
public class ResetValueAction implements ActionListener {

    private final TaggedValueRow row;
    private final TaggedValuesTable table;
    private final int index;

    public ResetValueAction(TaggedValueEditor editor, TaggedValueRow row, TaggedValuesTable table, int index) {
        this.row = row;
        this.table = table;
        this.index = index;
    }

    public void actionPerformed(ActionEvent e) {
        row.setValue(((TaggedValueDefinition) row.getDefinition()).getDefaultValue());
        // With the tagged value nulled, RowOrderComparator treats the row as having no value and
        // sorts it last.
        row.setTaggedValue(null);
        // index must be the row's position in the table model, because only that one row is
        // refreshed.
        table.getTableModel().fireTableRowsUpdated(index, index);
    }
}
