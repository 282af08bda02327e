/*
 * Opens the pane, handing PaneAction the pane's name twice, the mnemonic and the toolbar icon
 * path.
 */
package app.menu;

/**
 * Menu entry that opens the "Model Explorer" pane, mnemonic M.
 */
public class ModelExplorerAction extends PaneAction {

    public ModelExplorerAction() {
        super("Model Explorer", "Model Explorer", 'M', "icons/toolbar/ModelExplorer.png");
    }
}
