package app.menu;

import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * RadioButtonUI of the built-in look and feel.
 */
public class baal extends BasicRadioButtonUI {
}
