package app.menu;

import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * OptionPaneUI of the built-in look and feel.
 */
public class baaf extends BasicOptionPaneUI {
}
