/*
 * New-diagram action bound to "Business Process Diagram"; everything else is inherited.
 */
package app.menu;

/**
 * Toolbar button "New Business Process Diagram".
 */
public class cdtj extends NewDiagramAction {

    public cdtj() {
        super("Business Process Diagram");
    }
}
