/*
 * Configures NewDiagramAction with the diagram kind name "Object Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Object Diagram".
 */
public class cdul extends NewDiagramAction {

    public cdul() {
        super("Object Diagram");
    }
}
