/*
 * Configures NewDiagramAction with the diagram kind name "Package Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Package Diagram".
 */
public class cduo extends NewDiagramAction {

    public cduo() {
        super("Package Diagram");
    }
}
