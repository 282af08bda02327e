/*
 * Configures NewDiagramAction with the diagram kind name "Overview Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Overview Diagram".
 */
public class cdun extends NewDiagramAction {

    public cdun() {
        super("Overview Diagram");
    }
}
