/*
 * New-diagram action bound to "Internal Block Diagram"; everything else is inherited.
 */
package app.menu;

/**
 * Toolbar button "New Internal Block Diagram".
 */
public class cduh extends NewDiagramAction {

    public cduh() {
        super("Internal Block Diagram");
    }
}
