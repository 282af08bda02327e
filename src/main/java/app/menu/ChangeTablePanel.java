/*
 * Specialises RevisionTablePanel with a footer hint, column sizing for a four-column table, and
 * row selection that ignores bad indexes.
 */
package app.menu;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** The change table of a revision list. */
class ChangeTablePanel extends RevisionTablePanel {

    RevisionTableModel model;

    ChangeTablePanel(RevisionContext context) {
        super(context);
    }

    @Override
    protected JComponent createFooter() {
        // The hint text goes through Messages for translation.
        JLabel legend = new JLabel(Messages.get().text("Choose a change for its summary"));
        legend.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));
        return legend;
    }

    /** Nothing here waits for the selection's refresh to end. */
    void setUpdating(boolean updating) {
    }

    /** Sets the columns' widths and the name column's editor, and draws the rows again. */
    void buildTable() {
        // Sizing is applied only when the table has exactly four columns: column 0 is kept narrow,
        // column 3 is fixed at 110 pixels and drawn by ChangeRenderer, and column 1 is edited with
        // RevisionCellEditor. With any other column count the table is only repainted.
        if (table.getColumnCount() == 4) {
            table.getColumnModel().getColumn(0).setMaxWidth(30);
            table.getColumnModel().getColumn(3).setMinWidth(110);
            table.getColumnModel().getColumn(3).setMaxWidth(110);
            table.getColumnModel().getColumn(3).setCellRenderer(new ChangeRenderer());
            table.getColumnModel().getColumn(1).setCellEditor(new RevisionCellEditor());
        }
        table.repaint();
    }

    void selectRow(int row) {
        // Out-of-range rows, including -1, are ignored instead of letting setRowSelectionInterval
        // throw.
        if (row >= 0 && row < table.getRowCount()) {
            table.setRowSelectionInterval(row, row);
        }
    }
}
