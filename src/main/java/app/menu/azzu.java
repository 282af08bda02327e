package app.menu;

import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * ComboBoxUI of the built-in look and feel.
 */
public class azzu extends BasicComboBoxUI {
}
