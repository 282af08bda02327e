/*
 * Passes PaneAction its pane name, label, mnemonic N and toolbar icon path; it adds nothing else.
 */
package app.menu;

/**
 * Menu entry that opens the "Diagram Navigator" pane, mnemonic N.
 */
public class DiagramNavigatorAction extends PaneAction {

    public DiagramNavigatorAction() {
        super("Diagram Navigator", "Diagram Navigator", 'N', "icons/toolbar/DiagramNavigator.png");
    }
}
