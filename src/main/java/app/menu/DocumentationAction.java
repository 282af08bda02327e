/*
 * Menu action that opens the "Documentation" pane, with mnemonic D and the toolbar icon at the
 * given path.
 */
package app.menu;

/**
 * Menu entry that opens the "Documentation" pane, mnemonic D.
 */
public class DocumentationAction extends PaneAction {

    public DocumentationAction() {
        super("Documentation", "Documentation", 'D', "icons/toolbar/Documentation.png");
    }
}
