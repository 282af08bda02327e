/*
 * Configures NewDiagramAction with the diagram kind name "RACI Diagram".
 */
package app.menu;

/**
 * Toolbar button "New RACI Diagram".
 */
public class cdur extends NewDiagramAction {

    public cdur() {
        super("RACI Diagram");
    }
}
