package app.menu;

import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * TableHeaderUI of the built-in look and feel.
 */
public class baas extends BasicTableHeaderUI {
}
