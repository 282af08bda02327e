/*
 * Configures NewDiagramAction with the diagram kind name "Zachman Framework".
 */
package app.menu;

/**
 * Toolbar button "New Zachman Framework".
 */
public class cdvi extends NewDiagramAction {

    public cdvi() {
        super("Zachman Framework");
    }
}
