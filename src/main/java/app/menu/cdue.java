/*
 * New-diagram action bound to "Grid Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Grid Diagram".
 */
public class cdue extends NewDiagramAction {

    public cdue() {
        super("Grid Diagram");
    }
}
