/*
 * Scrollable single-selection list of revision summaries showing three rows; the listener hears
 * only about settled selections of a row.
 */
package app.menu;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The revisions of the element as a list; choosing one tells the listener. */
class RevisionTree extends JPanel implements RevisionSelector {

    final JList<RevisionSummary> list;

    RevisionTree(RevisionSummary[] revisions, int current, ChangeListener listener) {
        super(new BorderLayout());
        list = new JList<RevisionSummary>(revisions);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setVisibleRowCount(3);
        // The initial selection is set before the listener is added, so building the tree does not
        // notify it.
        setSelectedRevision(current);
        list.addListSelectionListener(e -> {
            // Skipping adjusting events and empty selections means that dragging across rows or
            // clearing the list sends no change.
            if (!e.getValueIsAdjusting() && getSelection() != null) {
                listener.stateChanged(new ChangeEvent(this));
            }
        });
        add(new JScrollPane(list), BorderLayout.CENTER);
    }

    public RevisionSummary getSelection() {
        return list.getSelectedValue();
    }

    public void setSelectedRevision(int revision) {
        // The loop checks every row without stopping, so with repeated revision numbers the last
        // match is selected; with no match the selection stays as it was.
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (list.getModel().getElementAt(i).getRevision() == revision) {
                list.setSelectedIndex(i);
            }
        }
    }

    void scrollToSelection() {
        list.ensureIndexIsVisible(list.getSelectedIndex());
    }
}
