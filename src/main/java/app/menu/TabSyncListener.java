/*
 * Copies the main detail panel's selected tab onto the model-side panel whenever that selection
 * changes. Setting an index that is already selected fires no event, so this listener and
 * OtherTabSyncListener do not loop.
 */
package app.menu;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabSyncListener implements ChangeListener {

    final RevisionDetailPanel panel;
    final RevisionDetailPanel otherPanel;
    final ModifiedFlag flag;

    TabSyncListener(ModifiedFlag flag, RevisionDetailPanel panel, RevisionDetailPanel otherPanel) {
        this.flag = flag;
        this.panel = panel;
        this.otherPanel = otherPanel;
    }

    public void stateChanged(ChangeEvent e) {
        panel.selectTab(otherPanel.getSelectedTab());
    }
}
