/*
 * A Swing submenu made from its label, whose mnemonic can be set from a character of either case.
 */
package app.menu;

import javax.swing.JMenu;

/**
 * Base of the program's submenus.
 */
public class MenuBase extends JMenu {

    public MenuBase(String label) {
        super(label);
    }

    public void setMnemonicChar(char c) {
        setMnemonic(Character.toUpperCase(c));
    }
}
