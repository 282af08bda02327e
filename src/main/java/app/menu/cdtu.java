/*
 * New-diagram action bound to "Data Flow Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Data Flow Diagram".
 */
public class cdtu extends NewDiagramAction {

    public cdtu() {
        super("Data Flow Diagram");
    }
}
