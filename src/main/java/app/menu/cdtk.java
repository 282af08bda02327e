/*
 * New-diagram action bound to "Business Rule"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Business Rule".
 */
public class cdtk extends NewDiagramAction {

    public cdtk() {
        super("Business Rule");
    }
}
