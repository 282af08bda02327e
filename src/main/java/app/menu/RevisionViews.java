/*
 * Static helpers for the revision compare: a message box for a missing or empty server answer, the
 * label that stands for the open project, the revision list extended with the project's own
 * revision, and the selector built over that list.
 */
package app.menu;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.event.ChangeListener;

/** The parts of the revision lists. */
class RevisionViews {

    static void showResponse(Component parent, ServerResponse response) {
        // A null response means no answer came. Otherwise the response's error text is shown, and
        // a response without an error means the server had no revision.
        String message = response == null ? "The teamwork server did not answer"
                : response.getError() != null ? String.valueOf(response.getError()) : "The teamwork server has no revision of this element";
        Dialogs.showMessage(parent, message, Messages.getInstance().translate("Teamwork History"), 1);
    }

    static JComponent createLocalView() {
        JLabel label = new JLabel(Messages.getInstance().translate("Open project"));
        label.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        label.setPreferredSize(new Dimension(100, 70));
        return label;
    }

    /** The revisions with the project's own revision last, unless they hold it already. */
    static RevisionSummary[] addProjectRevision(RevisionSummary[] revisions, ProjectRef ref, RevisionServer server) {
        List<RevisionSummary> list = new ArrayList<RevisionSummary>();
        if (revisions != null) {
            for (RevisionSummary r : revisions) {
                // The very same array is returned as soon as a match shows up. Otherwise a copy
                // gets the project revision appended: [3, 5] with project revision 7 becomes [3,
                // 5, 7], and null becomes just [7].
                if (r.getRevision() == ref.getRevision()) {
                    return revisions;
                }
                list.add(r);
            }
        }
        list.add(new RevisionSummary(ref.getRevision()));
        return list.toArray(new RevisionSummary[0]);
    }

    static RevisionTree createSelector(RevisionSummary[] revisions, int current, ChangeListener listener) {
        // Null revisions give an empty list instead of failing.
        return new RevisionTree(revisions == null ? new RevisionSummary[0] : revisions, current, listener);
    }
}
