/*
 * New-diagram action bound to "Business Rules Grid"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Business Rules Grid".
 */
public class cdtl extends NewDiagramAction {

    public cdtl() {
        super("Business Rules Grid");
    }
}
