/*
 * A menu action with a localized label and a blank icon, enabled only while the workspace has a
 * project open.
 */
package app.menu;

import java.awt.event.ActionEvent;

/**
 * Toolbar button "Update UML Model".
 */
public class cecl extends MenuAction {

    public cecl() {
        super(Messages.getInstance().getString("Update UML Model"), Icons.getIcon("icons/toolbar/empty.gif"));
    }

    protected boolean checkEnabled() {
        return WorkspaceManager.getInstance().isProjectOpen();
    }

    /**
     * Delegates the model update to the controller's tool actions.
     */
    protected void perform(ActionEvent e) {
        ActionDispatcher.getInstance().getController().getToolActions().updateUmlModel();
    }
}
