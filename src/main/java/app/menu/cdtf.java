/*
 * New-diagram action bound to "ArchiMate Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New ArchiMate Diagram".
 */
public class cdtf extends NewDiagramAction {

    public cdtf() {
        super("ArchiMate Diagram");
    }
}
