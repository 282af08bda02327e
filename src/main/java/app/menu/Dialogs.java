package app.menu;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Message and confirmation dialogs; with no display they are logged, and a confirmation is taken
 * as given.
 */
public class Dialogs {

    public static void showMessage(Component parent, String message, String title, int type) {
        Logger.getLogger("app.menu").info(title + ": " + message);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(parent, message, title, type);
        }
    }

    public static int showConfirmDialog(Component parent, String message, String title, int options) {
        Logger.getLogger("app.menu").info(title + ": " + message);
        return GraphicsEnvironment.isHeadless() ? JOptionPane.YES_OPTION : JOptionPane.showConfirmDialog(parent, message, title, options);
    }
}
