/*
 * Adds Move Up and Move Down buttons to the tagged values table. Both call move, with -1 or 1,
 * which swaps rows in the row list in place and marks the order as customized.
 */
package app.menu;

import java.util.Collections;

import javax.swing.JButton;

/**
 * The table of an element's own tagged values, whose rows the user can move up and down; a move
 * makes the order the element's customized order.
 */
public class OrderableTaggedValuesTable extends TaggedValuesTable {

    public OrderableTaggedValuesTable(TaggedValueEditor editor, ModelItem element) {
        super(editor, element, "");
        JButton up = new JButton(Messages.getInstance().getString("Move Up"));
        up.addActionListener(e -> move(-1));
        JButton down = new JButton(Messages.getInstance().getString("Move Down"));
        down.addActionListener(e -> move(1));
        buttons.add(up);
        buttons.add(down);
    }

    /** Moves the selected row by the step. */
    void move(int step) {
        int row = getTable().getSelectedRow();
        // Does nothing when no row is selected or the move would leave the list, for example row 0
        // with step -1 or the last row with step 1.
        if (row < 0 || row + step < 0 || row + step >= getRows().size()) {
            return;
        }
        // Ends any cell edit before the rows change places.
        stopEditing();
        Collections.swap(getRows(), row, row + step);
        setOrderCustomized(true);
        getTableModel().fireTableDataChanged();
        // Selects the moved row at its new index again, because fireTableDataChanged clears the
        // JTable selection.
        selectRow(row + step);
    }
}
