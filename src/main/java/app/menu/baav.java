package app.menu;

import javax.swing.plaf.basic.BasicTextFieldUI;

/**
 * TextFieldUI of the built-in look and feel.
 */
public class baav extends BasicTextFieldUI {
}
