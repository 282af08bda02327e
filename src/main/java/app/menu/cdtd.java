/*
 * New-diagram action bound to "Activity Diagram"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Activity Diagram".
 */
public class cdtd extends NewDiagramAction {

    public cdtd() {
        super("Activity Diagram");
    }
}
