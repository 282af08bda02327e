package app.menu;

import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * TextAreaUI of the built-in look and feel.
 */
public class baau extends BasicTextAreaUI {
}
