package app.menu;

import javax.swing.plaf.basic.BasicListUI;

/**
 * ListUI of the built-in look and feel.
 */
public class baab extends BasicListUI {
}
