package app.menu;

import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * SeparatorUI of the built-in look and feel.
 */
public class baap extends BasicSeparatorUI {
}
