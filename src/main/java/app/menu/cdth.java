/*
 * New-diagram action bound to "Brainstorm"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Brainstorm".
 */
public class cdth extends NewDiagramAction {

    public cdth() {
        super("Brainstorm");
    }
}
