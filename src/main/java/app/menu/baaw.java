package app.menu;

import javax.swing.plaf.basic.BasicTextPaneUI;

/**
 * TextPaneUI of the built-in look and feel.
 */
public class baaw extends BasicTextPaneUI {
}
