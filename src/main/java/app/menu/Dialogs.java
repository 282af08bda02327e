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
        Logger.getLogger("app.menu").warning(message);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(parent, message, title, messageType);
        }
    }
}
