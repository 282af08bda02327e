package app.menu;

import javax.swing.plaf.basic.BasicLabelUI;

/**
 * LabelUI of the built-in look and feel.
 */
public class baaa extends BasicLabelUI {
}
