package app.menu;

import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * ToolBarUI of the built-in look and feel.
 */
public class baay extends BasicToolBarUI {
}
