/*
 * Pane action that opens the pane named "Stencil", with mnemonic S.
 */
package app.menu;

public class StencilAction extends PaneAction {

    public StencilAction() {
        super("Stencil", "Stencil", 'S', "icons/VPUML/toolbar/Stencil.png");
    }
}
