package app.menu;

import javax.swing.plaf.basic.BasicColorChooserUI;

/**
 * ColorChooserUI of the built-in look and feel.
 */
public class azzt extends BasicColorChooserUI {
}
