/*
 * New-diagram action bound to "CRC Card Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New CRC Card Diagram".
 */
public class cdtt extends NewDiagramAction {

    public cdtt() {
        super("CRC Card Diagram");
    }
}
