/*
 * Table model behind the revision table: each RevisionItem in the given list becomes one
 * RevisionRow. The list is kept so that rows can be mapped back to items by index. addItem appends
 * to both the list and the rows and notifies the table, and findItem searches the rows by item
 * name.
 */
package app.menu;

import com.jidesoft.grid.TreeTableModel;

import java.util.List;

import javax.swing.Icon;

/**
 * The model for the table containing revision information about changes where
 * each row contains specific revision information about a changed element.
 */
class RevisionTableModel extends TreeTableModel {

    /**
     * Four columns: type icon, name, documentation and an untitled change-icon column, matching
     * getColumnClass.
     */
    private final String[] columnNames = new String[]{"", Messages.get().text("Name"),
        Messages.get().text("Documentation"), ""};
    /**
     * The caller's list is kept and appended to by addItem, so the caller sees the added items.
     */
    private List items;

    public RevisionTableModel(List items, boolean baseline) {
        this.items = items;
        for (RevisionItem item : (List<RevisionItem>) items) {
            addRow(new RevisionRow(item, baseline));
        }
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public Class getColumnClass(int col) {
        switch (col) {
            case 0:
            case 3:
                return Icon.class;
            case 1:
                return RevisionItem.class;
            default:
                return String.class;
        }
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public RevisionItem getItem(int row) {
        return (RevisionItem) items.get(row);
    }

    public void addItem(RevisionItem item, boolean baseline) {
        // The row count is read before adding; with 5 rows, the new row is index 5.
        int newRow = getRowCount();
        items.add(item);
        addRow(new RevisionRow(item, baseline));
        fireTableRowsInserted(newRow, newRow);
    }

    public RevisionItem findItem(String name) {
        // Returns the item of the first row whose name matches, or null if none matches.
        for (Object o : getRows(true)) {
            if (o instanceof RevisionRow) {
                RevisionRow row = (RevisionRow) o;
                if (row.getItemName().equals(name)) {
                    return row.item;
                }
            }
        }
        return null;
    }
}
