/*
 * New-diagram action bound to "Deployment Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Deployment Diagram".
 */
public class cdtx extends NewDiagramAction {

    public cdtx() {
        super("Deployment Diagram");
    }
}
