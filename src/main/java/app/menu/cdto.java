/*
 * New-diagram action bound to "Class Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Class Diagram".
 */
public class cdto extends NewDiagramAction {

    public cdto() {
        super("Class Diagram");
    }
}
