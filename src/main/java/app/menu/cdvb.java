/*
 * Configures NewDiagramAction with the diagram kind name "State Machine Diagram".
 */
package app.menu;

/**
 * Toolbar button "New State Machine Diagram".
 */
public class cdvb extends NewDiagramAction {

    public cdvb() {
        super("State Machine Diagram");
    }
}
