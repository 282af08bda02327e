/*
 * Builds and shows the Swing window for a BaseDialog: setContent links the dialog to this request,
 * show wraps the dialog in a JDialog owned by the parent's window, and close disposes that window.
 * The dialog itself writes result, which getResult reads.
 */
package app.menu;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * One showing of a BaseDialog: the window over the parent's, modal or not, and the result that the
 * dialog sets (-1 until it sets one).
 */
public class ActionRequest {

    private final Component parent;
    private final boolean modal;
    private JDialog window;
    /**
     * Package-private so the dialog can set it; -1 means no value was set.
     */
    int result = -1;

    private ActionRequest(Component parent, boolean modal) {
        this.parent = parent;
        this.modal = modal;
    }

    public static ActionRequest create(Component parent, boolean modal, int buttons) {
        return new ActionRequest(parent, modal);
    }

    public void setContent(BaseDialog dialog) {
        dialog.request = this;
    }

    public int getResult() {
        return result;
    }

    void show(BaseDialog dialog) {
        // The owner is the parent when it is a window, otherwise the window containing it; a null
        // parent, or one not yet in a window, gives no owner.
        Window owner = parent instanceof Window ? (Window) parent : parent == null ? null : SwingUtilities.getWindowAncestor(parent);
        window = new JDialog(owner, dialog.getDialogTitle(), modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
        // Closing from the title bar does not hide the window by itself; it calls onCancel, which
        // decides what happens.
        window.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                dialog.onCancel();
            }
        });
        window.setContentPane(dialog);
        // Called before setVisible, because a modal setVisible blocks until the window is closed.
        dialog.onShow();
        window.setVisible(true);
    }

    void close() {
        if (window != null) {
            window.dispose();
        }
    }
}
