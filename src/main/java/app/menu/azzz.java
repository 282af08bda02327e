/*
 * Internal frame UI that only adds a constructor handing the frame to BasicInternalFrameUI.
 */
package app.menu;

import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * InternalFrameUI of the built-in look and feel.
 */
public class azzz extends BasicInternalFrameUI {

    public azzz(javax.swing.JInternalFrame f) {
        super(f);
    }
}
