/*
 * New-diagram action bound to "Mind Mapping Diagram"; everything else is inherited.
 */
package app.menu;

/**
 * Toolbar button "New Mind Mapping Diagram".
 */
public class cduj extends NewDiagramAction {

    public cduj() {
        super("Mind Mapping Diagram");
    }
}
