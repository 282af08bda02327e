/*
 * Configures NewDiagramAction with the diagram kind name "Organization Chart".
 */
package app.menu;

/**
 * Toolbar button "New Organization Chart".
 */
public class cdum extends NewDiagramAction {

    public cdum() {
        super("Organization Chart");
    }
}
