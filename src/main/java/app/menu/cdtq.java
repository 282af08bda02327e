/*
 * New-diagram action bound to "Component Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Component Diagram".
 */
public class cdtq extends NewDiagramAction {

    public cdtq() {
        super("Component Diagram");
    }
}
