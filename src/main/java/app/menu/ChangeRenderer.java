/*
 * Renders the change column by passing the Icon value to setIcon and choosing a label by identity
 * against RevisionTablePanel's shared icons.
 */
package app.menu;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;

/** The change column: its icon with the change's name, as the program ships no images. */
class ChangeRenderer extends javax.swing.table.DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int row, int column) {
        // The value is passed as null, so the base renderer sets up colours and selection without
        // writing the icon's toString as text.
        super.getTableCellRendererComponent(t, null, selected, focus, row, column);
        setIcon((Icon) value);
        // Compared with ==, so only those exact icon objects match; any other non-null icon is
        // labelled Moved, updated, and null gives an empty cell.
        setText(value == null ? "" : value == RevisionTablePanel.addedIcon ? "Added" : value == RevisionTablePanel.removedIcon ? "Deleted"
                : value == RevisionTablePanel.movedIcon ? "Moved" : value == RevisionTablePanel.modifiedIcon ? "Updated" : "Moved, updated");
        return this;
    }
}
