/*
 * Logs the list of changes, then asks an OK/Cancel question that shows the list in a scrolling
 * panel.
 */
package app.menu;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/** Lists a synchronization's changes and asks whether to make them; without a display it logs them and goes on. */
public class SyncConfirmDialog {

    public static boolean confirm(Component parent, SyncReport report, SyncContext context, String title, ProjectHolder holder, boolean toErd) {
        Object[] changes = report.getChanges().toArray();
        // Logging comes before the headless test, so every call records the changes whatever the
        // answer.
        ErrorLog.info(title + ": " + java.util.Arrays.toString(changes));
        // Without a display, the changes are accepted without asking.
        if (GraphicsEnvironment.isHeadless()) {
            return true;
        }
        JScrollPane list = new JScrollPane(new JList<Object>(changes));
        list.setPreferredSize(new java.awt.Dimension(460, 160));
        // Only OK returns true; Cancel or closing the dialog returns false.
        return JOptionPane.showConfirmDialog(parent, new Object[] { "These changes will be made:", list }, title,
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
    }
}
