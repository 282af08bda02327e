package app.menu;

import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * ProgressBarUI of the built-in look and feel.
 */
public class baaj extends BasicProgressBarUI {
}
