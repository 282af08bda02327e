/*
 * Menu action that switches the shared AutoSync on/off flag. Its label is kept in step with that
 * flag inside isEnabled, not at click time, so the text shown is whichever label matched the flag
 * at the last enablement query. The action is disabled outright when auto sync is not available or
 * no project is open.
 */
package app.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class AutoSyncAction extends AbstractAction {

    /**
     * Both labels are matched by equals against the current NAME value, so they must come from the
     * same Messages lookups that the constructor uses for its initial text.
     */
    private String enableLabel = Messages.getInstance().getString("Enable Auto Synchronization");
    private String disableLabel = Messages.getInstance().getString("Disable Auto Synchronization");

    public AutoSyncAction() {
        super(Messages.getInstance().getString("Enable Auto Synchronization"), Icons.getIcon("icons/toolbar/empty.gif"));
    }

    @Override
    public boolean isEnabled() {
        if (DiagramOptions.autoSyncAvailable) {
            if (!WorkspaceManager.getInstance().isProjectOpen()) {
                return false;
            }
            // The label is swapped only when it disagrees with the flag; putting a new NAME fires
            // a property change, which lets Swing components bound to this action repaint their
            // text.
            String l = getValue(Action.NAME).toString();
            if (l.equals(enableLabel) && AutoSync.getInstance().isEnabled()) {
                putValue(Action.NAME, disableLabel);
            }

            if (l.equals(disableLabel) && !AutoSync.getInstance().isEnabled()) {
                putValue(Action.NAME, enableLabel);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the flag is inverted here; the label catches up the next time isEnabled is queried.
     */
    public void actionPerformed(ActionEvent p1) {
        AutoSync.getInstance().setEnabled(!AutoSync.getInstance().isEnabled());
    }
}
