/*
 * Menu action that toggles grid visibility on the active diagram's editor. checkEnabled finds that
 * editor through the active component's diagram id, switches the label between "Show Grid" and
 * "Hide Grid" to match the grid's current state, and disables the action when there is no project,
 * no active component or no editor. perform looks up the editor again and inverts its grid flag.
 */
package app.menu;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class cebb extends MenuAction {

    /**
     * Compared by equals with the current NAME; both must match the constructor's lookup for the
     * label to flip.
     */
    private String showLabel = Messages.getInstance().getString("Show Grid");
    private String hideLabel = Messages.getInstance().getString("Hide Grid");

    public cebb() {
        super(Messages.getInstance().getString("Show Grid"), Icons.getIcon("icons/toolbar/empty.gif"));
    }

    protected boolean checkEnabled() {
        if (WorkspaceManager.getInstance().isProjectOpen()) {
            String l = getValue(Action.NAME).toString();
            vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
            if (tc != null) {
                // Unlike the zoom actions, the diagram id is passed straight to findEditor without
                // a null check of its own; a null editor result disables the action.
                DiagramEditor dpe = DiagramEditors.findEditor(tc.getDiagramId());
                if (dpe == null) {
                    return false;
                }
                // When the grid is visible the label reads "Hide Grid", and "Show Grid" when it is
                // not.
                if (l.equals(showLabel) && dpe.isGridVisible()) {
                    putValue(Action.NAME, hideLabel);
                } else if (l.equals(hideLabel) && !dpe.isGridVisible()) {
                    putValue(Action.NAME, showLabel);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Uses the editor that is active at click time, which may differ from the one checkEnabled
     * looked at.
     */
    protected void perform(ActionEvent e) {
        vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
        if (tc != null) {
            String did = tc.getDiagramId();
            if (did != null) {
                DiagramEditor dpe = DiagramEditors.findEditor(did);
                dpe.setGridVisible(!dpe.isGridVisible());
            }
        }
    }

}
