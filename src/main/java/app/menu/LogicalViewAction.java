/*
 * The menu action for the Logical View pane, with mnemonic L and its toolbar icon.
 */
package app.menu;

/**
 * Menu entry that opens the "Logical View" pane, mnemonic L.
 */
public class LogicalViewAction extends PaneAction {

    public LogicalViewAction() {
        super("Logical View", "Logical View", 'L', "icons/toolbar/LogicalView.png");
    }
}
