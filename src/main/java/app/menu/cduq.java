/*
 * Configures NewDiagramAction with the diagram kind name "Process Map Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Process Map Diagram".
 */
public class cduq extends NewDiagramAction {

    public cduq() {
        super("Process Map Diagram");
    }
}
