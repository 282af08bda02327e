/*
 * New-diagram action bound to "Fact Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Fact Diagram".
 */
public class cduc extends NewDiagramAction {

    public cduc() {
        super("Fact Diagram");
    }
}
