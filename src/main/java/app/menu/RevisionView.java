/*
 * Each setItems replaces the table model with a fresh one for the given revision and closes any
 * open callout. refresh and selectElement open a ModificationSummaryPanel over the table for one
 * row, and dismiss settles that row and closes the callout. Row selections go to a
 * SelectionListener built with this view.
 */
package app.menu;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * A change table of the revision compare: the rows of one side, and the callout of the row chosen
 * (its modification summary, with Revert on the project side or Restore for a deleted element).
 */
class RevisionView extends JPanel {

    /**
     * Raised while the rows or the selection are replaced by code rather than by the user.
     */
    boolean suppressed;
    final ChangeTablePanel panel;
    final JTable table;
    RevisionTableModel model;
    final RevisionFilter filter;
    int index;
    final RevisionContext context;
    /** The project side, whose table is the baseline. */
    final boolean baseline;

    RevisionView(RevisionFilter filter, RevisionContext context, boolean baseline) {
        super(new BorderLayout());
        this.filter = filter;
        this.context = context;
        this.baseline = baseline;
        setOpaque(false);
        panel = new ChangeTablePanel(context);
        table = panel.table;
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new SelectionListener(this));
        add(panel, BorderLayout.CENTER);
        // Starting with no rows at revision 0 means model is set before any other call.
        setItems(new ArrayList<RevisionItem>(), 0);
    }

    void setItems(List<RevisionItem> items, int revision) {
        suppressed = true;
        try {
            index = revision;
            // The whole model is rebuilt rather than updated, so an earlier RevisionTableModel
            // held elsewhere no longer reflects the table.
            model = new RevisionTableModel(items, baseline);
            panel.model = model;
            table.setModel(model);
            panel.buildTable();
            panel.showOverlay(null);
            panel.scrollHolder.setPlaceholder(null);
        } finally {
            suppressed = false;
        }
    }

    /** Shows the summary of the chosen updated row. */
    void refresh() {
        int row = table.getSelectedRow();
        // A negative row means nothing is selected; only 'U' rows open a summary here.
        if (row >= 0 && model.getItem(row).kind == 'U') {
            showSummary(row);
        }
    }

    /** Shows the summary of the row of the element with the id. */
    void selectElement(String id) {
        // When findItem finds no row in the list, indexOf gives -1 and nothing opens.
        int row = itemsOf(model).indexOf(model.findItem(id));
        if (row >= 0) {
            showSummary(row);
        }
    }

    /**
     * Copies the rows in model order into a new list, so later model changes do not alter it.
     */
    static List<RevisionItem> itemsOf(RevisionTableModel m) {
        List<RevisionItem> list = new ArrayList<RevisionItem>();
        for (int i = 0; i < m.getRowCount(); i++) {
            list.add(m.getItem(i));
        }
        return list;
    }

    private void showSummary(int row) {
        RevisionItem item = model.getItem(row);
        // Resolved rows, and rows lacking a model or an element, get no callout.
        if (item.resolved || item.model == null || item.element == null) {
            return;
        }
        item.model.setIndex(row);
        // The form that offers Revert (true) is used only for updated rows on the baseline side.
        ModificationSummaryPanel summary = new ModificationSummaryPanel(this, baseline && item.kind == 'U', item.element, item.model);
        summary.pointsUp = false;
        panel.showOverlay(summary);
    }

    /** Marks the row's change as dealt with and closes its callout. */
    void dismiss(int row) {
        RevisionItem item = model.getItem(row);
        // A 'D' row gets setState(false, true), a 'U' row gets (true, false), and any other kind
        // gets (false, false).
        item.setState(item.kind == 'U', item.kind == 'D');
        panel.showOverlay(null);
    }
}
