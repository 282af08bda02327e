/*
 * A menu action with a localized label and a blank icon, enabled only while the workspace has a
 * project open.
 */
package app.menu;

import java.awt.event.ActionEvent;

/**
 * Toolbar button "Format Copier".
 */
public class ceci extends MenuAction {

    public ceci() {
        super(Messages.getInstance().getString("Format Copier"), Icons.getIcon("icons/toolbar/empty.gif"));
    }

    protected boolean checkEnabled() {
        return WorkspaceManager.getInstance().isProjectOpen();
    }

    /**
     * Delegates to the controller's tool actions, which open the format copier.
     */
    protected void perform(ActionEvent e) {
        ActionDispatcher.getInstance().getController().getToolActions().openFormatCopier();
    }
}
