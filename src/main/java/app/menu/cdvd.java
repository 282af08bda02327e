/*
 * Configures NewDiagramAction with the diagram kind name "Timing Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Timing Diagram".
 */
public class cdvd extends NewDiagramAction {

    public cdvd() {
        super("Timing Diagram");
    }
}
