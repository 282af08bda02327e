/*
 * Configures NewDiagramAction with the diagram kind name "Services Architecture Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Services Architecture Diagram".
 */
public class cdva extends NewDiagramAction {

    public cdva() {
        super("Services Architecture Diagram");
    }
}
