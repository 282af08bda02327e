package app.menu;

import javax.swing.plaf.basic.BasicTreeUI;

/**
 * TreeUI of the built-in look and feel.
 */
public class babb extends BasicTreeUI {
}
