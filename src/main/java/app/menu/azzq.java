package app.menu;

import javax.swing.plaf.basic.BasicButtonUI;

/**
 * ButtonUI of the built-in look and feel.
 */
public class azzq extends BasicButtonUI {
}
