/*
 * New-diagram action bound to "Event-driven Process Chain Diagram"; everything else inherited.
 */
package app.menu;

/**
 * Toolbar button "New Event-driven Process Chain Diagram".
 */
public class cdub extends NewDiagramAction {

    public cdub() {
        super("Event-driven Process Chain Diagram");
    }
}
