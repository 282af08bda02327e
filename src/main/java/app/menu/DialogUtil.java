package app.menu;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Helpers for the dialogs.
 */
public class DialogUtil {

    /** Sizes the dialog's window to its content and places it over its owner. */
    public static void prepare(BaseDialog dialog) {
        Window window = SwingUtilities.getWindowAncestor(dialog);
        if (window != null) {
            window.pack();
            window.setLocationRelativeTo(window.getOwner());
        }
    }
}
