/*
 * New-diagram action bound to "Actors Grid"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Actors Grid".
 */
public class cdte extends NewDiagramAction {

    public cdte() {
        super("Actors Grid");
    }
}
