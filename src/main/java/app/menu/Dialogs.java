package app.menu;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Questions to the user. Without a display the question is logged and answered with the first
 * option (0: yes, OK).
 */
public class Dialogs {

    public static int showConfirmDialog(Component parent, String message, String title, int optionType) {
        return showConfirmDialogWithMessageType(parent, message, title, optionType, JOptionPane.QUESTION_MESSAGE);
    }

    public static int showConfirmDialogWithMessageType(Component parent, String message, String title, int optionType, int messageType) {
        if (GraphicsEnvironment.isHeadless()) {
            Logger.getLogger("app.menu").info(title + ": " + message);
            return 0;
        }
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
    }
}
