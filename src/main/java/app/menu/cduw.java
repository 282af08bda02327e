/*
 * Configures NewDiagramAction with the diagram kind name "Service Categorization Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Service Categorization Diagram".
 */
public class cduw extends NewDiagramAction {

    public cduw() {
        super("Service Categorization Diagram");
    }
}
