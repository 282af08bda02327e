/*
 * Adds to a RevisionView a header above the table, built on the first setCounterpart call. While
 * another revision loads, the rows can be cleared and kept aside, and they come back when the
 * selector returns to the revision already shown. Row selection is read and set by element name.
 */
package app.menu;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/** One side of the revision compare: a header (the project, or the revision selector) over its change table. */
abstract class RevisionList extends RevisionView {

    private JComponent header;
    /** The rows that clearItems took away while another revision loads. */
    private List<RevisionItem> cleared;

    RevisionList(Reloadable reloadable, RevisionComparePanel dragger, RevisionFilter filter, boolean local) {
        // The project and revision are passed as method references, so the context reads them from
        // the compare panel on every call rather than once.
        super(filter, new RevisionContext(reloadable, dragger::getProject, dragger::getRevision), local);
    }

    protected abstract JComponent createComponent();

    /** Joins the other side; the list is then complete, and its header is built. */
    void setCounterpart(RevisionList counterpart) {
        // The null check keeps a second call from adding another header.
        if (header == null) {
            header = createComponent();
            add(header, BorderLayout.NORTH);
            if (header instanceof RevisionTree) {
                // The selector put back on the shown revision (its load failed) brings its rows back.
                RevisionTree tree = (RevisionTree) header;
                if (cleared != null && tree.getSelection() == null) {
                    // No revision to load (a failed or empty query): the rows come back.
                    setItems(cleared, index);
                }
                // Only reselecting the revision already shown brings the rows back; choosing
                // another leaves the list empty during that load.
                tree.list.addListSelectionListener(e -> {
                    if (cleared != null && tree.getSelection() != null && tree.getSelection().getRevision() == index) {
                        setItems(cleared, index);
                    }
                });
            }
        }
    }

    void clearItems() {
        // The rows are taken before setItems, which resets cleared, and are saved afterwards; in
        // the other order the saved rows would be lost.
        List<RevisionItem> rows = itemsOf(model);
        setItems(new ArrayList<RevisionItem>(), index);
        cleared = rows;
        panel.showPlaceholder();
    }

    @Override
    void setItems(List<RevisionItem> items, int revision) {
        // Any new rows drop the saved ones. During the RevisionView constructor's own call the
        // header is still null, so no update fires then.
        cleared = null;
        super.setItems(items, revision);
        if (baseline && header != null) {
            filter.update();
        }
    }

    /** The names of the chosen rows. */
    String[] getSelection() {
        List<String> names = new ArrayList<String>();
        for (int row : table.getSelectedRows()) {
            names.add(model.getItem(row).name);
        }
        return names.toArray(new String[0]);
    }

    void setSelection(String[] names) {
        suppressed = true;
        try {
            table.clearSelection();
            // The table is single-selection, so each added interval replaces the previous one and
            // only the last matching row stays selected.
            for (int row = 0; row < model.getRowCount(); row++) {
                if (java.util.Arrays.asList(names).contains(model.getItem(row).name)) {
                    table.addRowSelectionInterval(row, row);
                }
            }
        } finally {
            suppressed = false;
        }
    }
}
