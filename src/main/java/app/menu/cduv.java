/*
 * Configures NewDiagramAction with the diagram kind name "Sequence Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Sequence Diagram".
 */
public class cduv extends NewDiagramAction {

    public cduv() {
        super("Sequence Diagram");
    }
}
