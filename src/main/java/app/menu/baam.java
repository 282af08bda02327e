package app.menu;

import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * ScrollBarUI of the built-in look and feel.
 */
public class baam extends BasicScrollBarUI {
}
