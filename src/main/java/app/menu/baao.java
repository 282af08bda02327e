package app.menu;

import javax.swing.plaf.basic.BasicScrollPaneUI;

/**
 * ScrollPaneUI of the built-in look and feel.
 */
public class baao extends BasicScrollPaneUI {
}
