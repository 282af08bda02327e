/*
 * New-diagram action bound to "Business Motivation Model Diagram"; everything else inherited.
 */
package app.menu;

/**
 * Toolbar button "New Business Motivation Model Diagram".
 */
public class cdti extends NewDiagramAction {

    public cdti() {
        super("Business Motivation Model Diagram");
    }
}
