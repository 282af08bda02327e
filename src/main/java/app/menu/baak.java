package app.menu;

import javax.swing.plaf.basic.BasicRadioButtonMenuItemUI;

/**
 * RadioButtonMenuItemUI of the built-in look and feel.
 */
public class baak extends BasicRadioButtonMenuItemUI {
}
