/*
 * Menu action that toggles whether extra resources are shown, through the current view's
 * ViewOptions. Its label switches between show and hide inside checkEnabled to reflect the current
 * flag. It is enabled only while a project is open and a diagram component is active.
 */
package app.menu;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class ceba extends MenuAction {

    /**
     * Compared by equals with the current NAME; both must match the constructor's lookup for the
     * label to flip.
     */
    private String showLabel = Messages.getInstance().getString("Show Extra Resource");
    private String hideLabel = Messages.getInstance().getString("Hide Extra Resource");

    public ceba() {
        super(Messages.getInstance().getString("Show Extra Resource"), Icons.getIcon("icons/toolbar/empty.gif"));
    }

    protected boolean checkEnabled() {
        if (WorkspaceManager.getInstance().isProjectOpen()) {
            String l = getValue(Action.NAME).toString();
            vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
            // The component only gates enablement; the flag is read from ViewContext's current
            // view.
            if (tc != null) {
                if (l.equals(showLabel) && ViewContext.getInstance().getCurrent().getViewOptions().isShowExtraResource()) {
                    putValue(Action.NAME, hideLabel);
                } else if (l.equals(hideLabel) && !ViewContext.getInstance().getCurrent().getViewOptions().isShowExtraResource()) {
                    putValue(Action.NAME, showLabel);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Inverts the show-extra-resource flag; the label is refreshed at the next checkEnabled.
     */
    protected void perform(ActionEvent e) {
        ViewOptions op = ViewContext.getInstance().getCurrent().getViewOptions();
        op.setShowExtraResource(!op.isShowExtraResource());
    }

}
