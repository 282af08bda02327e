/*
 * Configures NewDiagramAction with the diagram kind name "Use Cases Grid".
 */
package app.menu;

/**
 * Toolbar button "New Use Cases Grid".
 */
public class cdvf extends NewDiagramAction {

    public cdvf() {
        super("Use Cases Grid");
    }
}
