package app.menu;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens for row selection in the changes table and selects the element of a
 * selected removed row.
 */
class SelectionListener implements ListSelectionListener {

    /**
     * View whose flags, panel and model this listener reads; it keeps no state of its own.
     */
    final RevisionView outer;

    SelectionListener(RevisionView outer) {
        this.outer = outer;
    }

    public void valueChanged(ListSelectionEvent e) {

        // Skips changes made while the view is suppressed, and intermediate drag events, so each
        // settled selection is handled once.
        if (!outer.suppressed && !e.getValueIsAdjusting()) {
            // Reset in the finally block, so the updating flag is cleared even if the refresh
            // throws.
            outer.panel.setUpdating(true);
            try {
                outer.refresh();
                outer.panel.buildTable();

                // Stop any cell editing in progress
                if (outer.panel.table.isEditing()) {
                    outer.panel.table.getCellEditor().stopCellEditing();
                }
                // Select the element of an unresolved removed row
                int row = outer.table.getSelectedRow();
                if (row >= 0) {
                    RevisionItem item = outer.model.getItem(row);
                    if (item.kind == 'D' && item.element != null && !item.resolved) {
                        String id = item.element.getId();
                        outer.selectElement(id);
                    }
                }
                // With the selection cleared, a later click on the same row produces a new
                // selection event.
                outer.panel.table.clearSelection();
            } finally {
                outer.panel.setUpdating(false);
            }
        }
    }
}
