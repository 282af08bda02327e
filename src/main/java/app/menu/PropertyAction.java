/*
 * Pane action that opens the pane named "Property", with mnemonic P.
 */
package app.menu;

public class PropertyAction extends PaneAction {

    public PropertyAction() {
        super("Property", "Property", 'P', "icons/toolbar/Property.png");
    }
}
