package app.menu;

import javax.swing.plaf.basic.BasicPanelUI;

/**
 * PanelUI of the built-in look and feel.
 */
public class baag extends BasicPanelUI {
}
