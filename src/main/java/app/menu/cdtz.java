/*
 * New-diagram action bound to "EJB Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New EJB Diagram".
 */
public class cdtz extends NewDiagramAction {

    public cdtz() {
        super("EJB Diagram");
    }
}
