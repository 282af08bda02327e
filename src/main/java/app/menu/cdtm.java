/*
 * New-diagram action bound to "Business Work Flow Diagram"; everything else inherited.
 */
package app.menu;

/**
 * Toolbar button "New Business Work Flow Diagram".
 */
public class cdtm extends NewDiagramAction {

    public cdtm() {
        super("Business Work Flow Diagram");
    }
}
