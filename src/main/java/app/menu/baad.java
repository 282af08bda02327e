package app.menu;

import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * MenuItemUI of the built-in look and feel.
 */
public class baad extends BasicMenuItemUI {
}
