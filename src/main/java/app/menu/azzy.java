package app.menu;

import javax.swing.plaf.basic.BasicFormattedTextFieldUI;

/**
 * FormattedTextFieldUI of the built-in look and feel.
 */
public class azzy extends BasicFormattedTextFieldUI {
}
