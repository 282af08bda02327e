/*
 * Configures NewDiagramAction with the diagram kind name "Textual Analysis Diagram".
 */
package app.menu;

/**
 * Toolbar button "New Textual Analysis Diagram".
 */
public class cdvc extends NewDiagramAction {

    public cdvc() {
        super("Textual Analysis Diagram");
    }
}
