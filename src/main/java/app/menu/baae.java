package app.menu;

import javax.swing.plaf.basic.BasicMenuUI;

/**
 * MenuUI of the built-in look and feel.
 */
public class baae extends BasicMenuUI {
}
