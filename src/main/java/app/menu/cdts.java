/*
 * New-diagram action bound to "Conversation Diagram"; everything else is inherited.
 */
package app.menu;

/**
 * Toolbar button "New Conversation Diagram".
 */
public class cdts extends NewDiagramAction {

    public cdts() {
        super("Conversation Diagram");
    }
}
