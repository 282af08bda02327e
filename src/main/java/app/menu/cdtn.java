/*
 * New-diagram action bound to "Chart Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Chart Diagram".
 */
public class cdtn extends NewDiagramAction {

    public cdtn() {
        super("Chart Diagram");
    }
}
