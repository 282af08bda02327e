/*
 * Menu action that asks the active diagram's editor to zoom to a region. It resolves the active
 * component to its diagram id and then to its DiagramEditor, and is enabled only when a project is
 * open and that editor exists and reports zoom as enabled.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ZoomToRegionAction extends MenuAction {

    public ZoomToRegionAction() {
        super(Messages.getInstance().getString("Zoom to Region"), Icons.getIcon("icons/VPUML/toolbar/ZoomToRegion.png"), true);
    }

    protected boolean checkEnabled() {
        // A missing project, component, diagram id or editor, or zoom being disabled, makes the
        // action unavailable.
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
        // Resolved again at click time; a null at any step makes the click do nothing.
        vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
        if (tc != null) {
            String did = tc.getDiagramId();
            if (did != null) {
                DiagramEditor dpe = DiagramEditors.findEditor(did);
                if (dpe != null) {
                    // How the region is chosen is left entirely to the editor.
                    dpe.zoomToRegion();
                }
            }
        }
    }
}
