/*
 * Static Swing helpers for dialogs. prepare sizes and places a dialog's window. chooseItems shows
 * the items of a reverse source in a confirm dialog and returns the ones the user leaves selected.
 */
package app.menu;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Helpers for the dialogs.
 */
public class DialogUtil {

    /** Sizes the dialog's window to its content and places it over its owner. */
    public static void prepare(BaseDialog dialog) {
        // The window ancestor is null while the dialog sits in no window, so nothing is sized or
        // moved then.
        Window window = SwingUtilities.getWindowAncestor(dialog);
        if (window != null) {
            // Packing must come first, so that centering over the owner uses the window's final
            // size.
            window.pack();
            window.setLocationRelativeTo(window.getOwner());
        }
    }

    /**
     * Lists the source's items over the parent component; the user selects those to reverse.
     * Returns the selected items, or null when the user cancels.
     */
    public static ImportedItem[] chooseItems(Component parent, ReverseSource source) {
        JList<ImportedItem> list = new JList<ImportedItem>(source.getItems());
        // Every item starts selected, so pressing OK at once reverses the whole source.
        list.setSelectionInterval(0, list.getModel().getSize() - 1);
        int answer = JOptionPane.showConfirmDialog(parent, new JScrollPane(list), Messages.getInstance().getString("Reverse"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Cancel and closing the dialog both come here and give null. OK with nothing selected
        // gives an empty array instead.
        if (answer != JOptionPane.OK_OPTION) {
            return null;
        }
        return list.getSelectedValuesList().toArray(new ImportedItem[0]);
    }
}
