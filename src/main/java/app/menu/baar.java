package app.menu;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * TabbedPaneUI of the built-in look and feel.
 */
public class baar extends BasicTabbedPaneUI {
}
