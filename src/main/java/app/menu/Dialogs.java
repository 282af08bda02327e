/*
 * Shows messages and confirmations to the user and logs them under the "app.menu" logger. When
 * there is no display, each call falls back to the log alone, so the same code runs headless.
 */
package app.menu;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

/**
 * Messages to the user, logged too, and only logged when there is no display.
 */
public class Dialogs {

    public static void showMessage(Component parent, String message, String title, int messageType) {
        // The message is logged as a warning first, so it is recorded whether or not a dialog can
        // appear.
        Logger.getLogger("app.menu").warning(message);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(parent, message, title, messageType);
        }
    }

    /**
     * A confirmation with the question icon, through the method below.
     */
    public static int showConfirmDialog(Component parent, String message, String title, int optionType) {
        return showConfirmDialogWithMessageType(parent, message, title, optionType, JOptionPane.QUESTION_MESSAGE);
    }

    public static int showConfirmDialogWithMessageType(Component parent, String message, String title, int optionType, int messageType) {
        // Headless, the call logs "title: message" and returns 0, which equals
        // JOptionPane.YES_OPTION and OK_OPTION, so callers go on as if the user agreed.
        if (GraphicsEnvironment.isHeadless()) {
            Logger.getLogger("app.menu").info(title + ": " + message);
            return 0;
        }
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
    }
}
