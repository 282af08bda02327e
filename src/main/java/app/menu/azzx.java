package app.menu;

import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * FileChooserUI of the built-in look and feel. Basic's file chooser lays out no controls, so this
 * one takes Metal's.
 */
public class azzx extends MetalFileChooserUI {

    public azzx(javax.swing.JFileChooser fc) {
        super(fc);
    }
}
