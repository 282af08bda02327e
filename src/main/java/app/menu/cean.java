/*
 * A menu action with a localized label and a blank icon that is enabled only while a project is
 * open.
 */
package app.menu;

import java.awt.event.ActionEvent;

/**
 * View menu entry "Grid Settings...", beside the grid toggle.
 */
public class cean extends MenuAction {

    public cean() {
        super(Messages.getInstance().getString("Grid Settings..."), Icons.getIcon("icons/toolbar/empty.gif"));
    }

    protected boolean checkEnabled() {
        return WorkspaceManager.getInstance().isProjectOpen();
    }

    /**
     * Delegates to the controller's view actions, which open the grid settings.
     */
    protected void perform(ActionEvent e) {
        ActionDispatcher.getInstance().getController().getViewActions().openGridSettings();
    }
}
