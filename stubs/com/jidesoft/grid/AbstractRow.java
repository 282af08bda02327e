// Stand-in for JIDE Grids' AbstractRow (com.jidesoft.grid, not served by any registry): one row of
// a TreeTableModel, with only the members this program calls.
package com.jidesoft.grid;

public abstract class AbstractRow {

    public abstract Object getValueAt(int column);

    public boolean isCellEditable(int column) {
        return false;
    }

    public void setValueAt(Object value, int column) {
    }
}
