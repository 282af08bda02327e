/*
 * Configures NewDiagramAction with the diagram kind name "ORM Diagram".
 */
package app.menu;

/**
 * Toolbar button "New ORM Diagram".
 */
public class cduk extends NewDiagramAction {

    public cduk() {
        super("ORM Diagram");
    }
}
