/*
 * New-diagram action bound to "Communication Diagram"; everything else is inherited.
 */
package app.menu;

/**
 * Toolbar button "New Communication Diagram".
 */
public class cdtp extends NewDiagramAction {

    public cdtp() {
        super("Communication Diagram");
    }
}
