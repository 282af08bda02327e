/*
 * Menu action that toggles the resource-centric flag in the current view's ViewOptions. Its label
 * switches between the enable and disable text inside checkEnabled, so the menu shows the opposite
 * of the current state. It is enabled only while a project is open and a diagram component is
 * active.
 */
package app.menu;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class ceay extends MenuAction {

    /**
     * Compared by equals with the current NAME; both must match the constructor's lookup for the
     * label to flip.
     */
    private String enableLabel = Messages.getInstance().getString("Enable Resource Centric");
    private String disableLabel = Messages.getInstance().getString("Disable Resource Centric");

    public ceay() {
        super(Messages.getInstance().getString("Enable Resource Centric"), Icons.getIcon("icons/toolbar/empty.gif"));
    }

    protected boolean checkEnabled() {
        if (WorkspaceManager.getInstance().isProjectOpen()) {
            String l = getValue(Action.NAME).toString();
            vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
            // The active component only gates enablement; the flag itself is read from
            // ViewContext's current view, not from the component.
            if (tc != null) {
                if (l.equals(enableLabel) && ViewContext.getInstance().getCurrent().getViewOptions().isResourceCentric()) {
                    putValue(Action.NAME, disableLabel);
                } else if (l.equals(disableLabel) && !ViewContext.getInstance().getCurrent().getViewOptions().isResourceCentric()) {
                    putValue(Action.NAME, enableLabel);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Inverts the flag in place; the label follows at the next checkEnabled.
     */
    protected void perform(ActionEvent e) {
        ViewOptions op = ViewContext.getInstance().getCurrent().getViewOptions();
        op.setResourceCentric(!op.isResourceCentric());
    }

}
