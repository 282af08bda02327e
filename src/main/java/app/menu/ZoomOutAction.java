/*
 * Menu action that lowers the active diagram's zoom by a fixed step. It resolves the active
 * component to its diagram id and then to its DiagramEditor, and is enabled only when a project is
 * open and that editor exists and reports zoom as enabled.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ZoomOutAction extends MenuAction {

    public ZoomOutAction() {
        super(Messages.getInstance().getString("Zoom Out"), Icons.getIcon("icons/VPUML/toolbar/ZoomOut.png"), true);
    }

    @Override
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

    @Override
    protected void perform(ActionEvent e) {
        // Resolved again at click time; a null at any step makes the click do nothing.
        vpsdenb.component.Component2 tc = DiagramComponents.getInstance().getActiveComponent();
        if (tc != null) {
            String did = tc.getDiagramId();
            if (did != null) {
                DiagramEditor dpe = DiagramEditors.findEditor(did);
                if (dpe != null) {
                    // The step is subtractive: a zoom of 1.0 becomes 0.9, and 0.1 would become
                    // 0.0. No lower bound is applied here, so any limit rests with the editor's
                    // setZoom.
                    dpe.setZoom(dpe.getZoom() - 0.1);
                }
            }
        }
    }
}
