/*
 * Configures NewDiagramAction with the diagram kind name "Use Case Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Use Case Diagram".
 */
public class cdve extends NewDiagramAction {

    public cdve() {
        super("Use Case Diagram");
    }
}
