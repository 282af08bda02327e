package app.menu;

import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * ToggleButtonUI of the built-in look and feel.
 */
public class baax extends BasicToggleButtonUI {
}
