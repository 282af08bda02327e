/*
 * Configures NewDiagramAction with the diagram kind name "Service Interface Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Service Interface Diagram".
 */
public class cduy extends NewDiagramAction {

    public cduy() {
        super("Service Interface Diagram");
    }
}
