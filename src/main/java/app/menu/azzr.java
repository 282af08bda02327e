package app.menu;

import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

/**
 * CheckBoxMenuItemUI of the built-in look and feel.
 */
public class azzr extends BasicCheckBoxMenuItemUI {
}
