/*
 * Configures NewDiagramAction with the diagram kind name "Parametric Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Parametric Diagram".
 */
public class cdup extends NewDiagramAction {

    public cdup() {
        super("Parametric Diagram");
    }
}
