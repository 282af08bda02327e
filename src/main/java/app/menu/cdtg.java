/*
 * New-diagram action bound to "Block Definition Diagram"; everything else is inherited.
 */
package app.menu;

/**
 * Toolbar button "New Block Definition Diagram".
 */
public class cdtg extends NewDiagramAction {

    public cdtg() {
        super("Block Definition Diagram");
    }
}
