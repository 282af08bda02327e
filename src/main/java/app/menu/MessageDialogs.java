package app.menu;

import java.awt.GraphicsEnvironment;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Messages to the user; logged when there is no display.
 */
public class MessageDialogs {

    public static void showError(String message) {
        Logger.getLogger("app.menu").warning(message);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(ProjectManager2.getInstance().getMainFrame(), message, ProductInfo.productName, JOptionPane.ERROR_MESSAGE);
        }
    }
}
