/*
 * Configures NewDiagramAction with the diagram kind name "Requirement Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Requirement Diagram".
 */
public class cdut extends NewDiagramAction {

    public cdut() {
        super("Requirement Diagram");
    }
}
