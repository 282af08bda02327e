/*
 * Configures NewDiagramAction with the diagram kind name "Report".
 */
package app.menu;

/**
 * Toolbar button "New Report".
 */
public class cdus extends NewDiagramAction {

    public cdus() {
        super("Report");
    }
}
