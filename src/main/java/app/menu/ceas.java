/*
 * A menu action with a localized label and a blank icon, enabled only while the workspace has a
 * project open.
 */
package app.menu;

import java.awt.event.ActionEvent;

/**
 * View menu entry "Nicknames...".
 */
public class ceas extends MenuAction {

    public ceas() {
        super(Messages.getInstance().getString("Nicknames..."), Icons.getIcon("icons/toolbar/empty.gif"));
    }

    protected boolean checkEnabled() {
        return WorkspaceManager.getInstance().isProjectOpen();
    }

    /**
     * Delegates the nicknames dialog to the controller's view actions.
     */
    protected void perform(ActionEvent e) {
        ActionDispatcher.getInstance().getController().getViewActions().openNicknames();
    }
}
