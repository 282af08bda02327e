/*
 * New-diagram action bound to "Matrix Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Matrix Diagram".
 */
public class cdui extends NewDiagramAction {

    public cdui() {
        super("Matrix Diagram");
    }
}
