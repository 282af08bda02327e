/*
 * New-diagram action bound to "Decision Table"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Decision Table".
 */
public class cdtw extends NewDiagramAction {

    public cdtw() {
        super("Decision Table");
    }
}
