/*
 * New-diagram action bound to "Composite Structure Diagram"; everything else inherited.
 */
package app.menu;

/**
 * Toolbar button "New Composite Structure Diagram".
 */
public class cdtr extends NewDiagramAction {

    public cdtr() {
        super("Composite Structure Diagram");
    }
}
