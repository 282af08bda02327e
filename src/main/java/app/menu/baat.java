package app.menu;

import javax.swing.plaf.basic.BasicTableUI;

/**
 * TableUI of the built-in look and feel.
 */
public class baat extends BasicTableUI {
}
