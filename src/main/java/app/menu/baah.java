package app.menu;

import javax.swing.plaf.basic.BasicPasswordFieldUI;

/**
 * PasswordFieldUI of the built-in look and feel.
 */
public class baah extends BasicPasswordFieldUI {
}
