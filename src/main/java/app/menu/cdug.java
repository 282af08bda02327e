/*
 * New-diagram action bound to "Interaction Overview Diagram"; everything else inherited.
 */
package app.menu;

/**
 * Toolbar button "New Interaction Overview Diagram".
 */
public class cdug extends NewDiagramAction {

    public cdug() {
        super("Interaction Overview Diagram");
    }
}
