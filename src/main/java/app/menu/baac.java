package app.menu;

import javax.swing.plaf.basic.BasicMenuBarUI;

/**
 * MenuBarUI of the built-in look and feel.
 */
public class baac extends BasicMenuBarUI {
}
