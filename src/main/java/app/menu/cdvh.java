/*
 * Configures NewDiagramAction with the diagram kind name "WSDL Diagram".
 */
package app.menu;

/**
 * Toolbar button "New WSDL Diagram".
 */
public class cdvh extends NewDiagramAction {

    public cdvh() {
        super("WSDL Diagram");
    }
}
