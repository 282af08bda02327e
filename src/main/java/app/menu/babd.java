package app.menu;

import javax.swing.plaf.basic.BasicViewportUI;

/**
 * ViewportUI of the built-in look and feel.
 */
public class babd extends BasicViewportUI {
}
