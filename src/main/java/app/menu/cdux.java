/*
 * Configures NewDiagramAction with the diagram kind name "Service Contract Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Service Contract Diagram".
 */
public class cdux extends NewDiagramAction {

    public cdux() {
        super("Service Contract Diagram");
    }
}
