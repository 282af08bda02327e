/*
 * Menu action that resets the active diagram's zoom to 1.0. It resolves the active component to
 * its diagram id and then to its DiagramEditor, and is enabled only when a project is open and
 * that editor exists and reports zoom as enabled.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class Zoom100Action extends MenuAction {

    public Zoom100Action() {
        super(Messages.getInstance().getString("Zoom 100%"), Icons.getIcon("icons/VPUML/toolbar/Zoom100.png"), true);
    }

    protected boolean checkEnabled() {

        // Each step of the chain from component to id to editor can yield null, and any null
        // disables the action.
        if (WorkspaceManager.getInstance().isProjectOpen() && DiagramComponents.getInstance().hasActiveComponent()) {
            vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
            if (tc != null) {
                String did = tc.getDiagramId();
                if (did != null) {
                    DiagramEditor dpe = DiagramEditors.findEditor(did);
                    if (dpe != null) {
                        return dpe.isZoomEnabled();
                    }
                }
            }
        }

        return false;
    }

    protected void perform(ActionEvent e) {
        // The lookup is repeated here and a null at any step does nothing, because the active
        // diagram may have changed since checkEnabled ran.
        vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
        if (tc != null) {
            String did = tc.getDiagramId();
            if (did != null) {
                DiagramEditor dpe = DiagramEditors.findEditor(did);
                if (dpe != null) {
                    // 1.0 is the actual-size scale, whatever the zoom was before.
                    dpe.setZoom(1.0);
                }
            }
        }
    }
}
