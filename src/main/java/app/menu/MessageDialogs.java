/*
 * Helpers for messages to the user and for a dialog's OK/Cancel button row. okCancelButtons ties
 * the dialog's closing to the result of a work supplier, and showError reports an error over the
 * program's main frame.
 */
package app.menu;

import java.awt.FlowLayout;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Messages to the user, logged when there is no display, and the buttons that end a dialog.
 */
public class MessageDialogs {

    /**
     * OK and Cancel for a dialog. OK runs the dialog's work, which gives null on success (the dialog
     * closes) or the message to show (it stays open).
     */
    static JPanel okCancelButtons(JDialog dialog, Supplier<String> work) {
        JButton ok = new JButton(Messages.getInstance().getString("OK"));
        ok.addActionListener(e -> {
            // The work runs on the event thread when OK is pressed, so a slow task blocks the
            // dialog until it returns.
            String error = work.get();
            if (error != null) {
                // The error is shown with the dialog's own title, and the dialog is not disposed,
                // so the user can correct the input and press OK again.
                JOptionPane.showMessageDialog(dialog, error, dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
            } else {
                dialog.dispose();
            }
        });
        JButton cancel = new JButton(Messages.getInstance().getString("Cancel"));
        // Cancel closes without running the work.
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        // Making OK the default button lets Enter run the same checks as a click.
        dialog.getRootPane().setDefaultButton(ok);
        return buttons;
    }

    public static void showError(String message) {
        Dialogs.showMessage(ProjectManager2.getInstance().getMainFrame(), message, ProductInfo.productName, JOptionPane.ERROR_MESSAGE);
    }
}
