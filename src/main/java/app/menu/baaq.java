package app.menu;

import javax.swing.plaf.basic.BasicSpinnerUI;

/**
 * SpinnerUI of the built-in look and feel.
 */
public class baaq extends BasicSpinnerUI {
}
