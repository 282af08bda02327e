package app.menu;

import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * PopupMenuUI of the built-in look and feel.
 */
public class baai extends BasicPopupMenuUI {
}
