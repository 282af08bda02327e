/*
 * Check box UI whose only change is that its default icon comes from MetalIconFactory.
 */
package app.menu;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxUI;
import javax.swing.plaf.metal.MetalIconFactory;

/**
 * CheckBoxUI of the built-in look and feel. Basic's check box icon draws no box, so this one takes
 * Metal's.
 */
public class azzs extends BasicCheckBoxUI {

    /**
     * createUI ignores its argument and returns this one object for every check box, so this UI
     * must keep no per-component state.
     */
    private static final azzs instance = new azzs();

    public static ComponentUI createUI(JComponent c) {
        return instance;
    }

    @Override
    public Icon getDefaultIcon() {
        return MetalIconFactory.getCheckBoxIcon();
    }
}
