package app.menu;

import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * CheckBoxUI of the built-in look and feel.
 */
public class azzs extends BasicCheckBoxUI {
}
