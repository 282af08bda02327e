/*
 * Configures NewDiagramAction with the diagram kind name "Requirements Grid".
 */
package app.menu;

/**
 * Toolbar button "New Requirements Grid".
 */
public class cduu extends NewDiagramAction {

    public cduu() {
        super("Requirements Grid");
    }
}
