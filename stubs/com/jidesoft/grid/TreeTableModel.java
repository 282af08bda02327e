// Stand-in for JIDE Grids' TreeTableModel (com.jidesoft.grid, not served by any registry): a table
// model over a flat list of rows, with only the members this program calls.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class TreeTableModel extends AbstractTableModel {

    private final List<AbstractRow> rows = new ArrayList<AbstractRow>();

    public void addRow(AbstractRow row) {
        rows.add(row);
    }

    /** The rows; this flat stand-in has no collapsed rows, so both forms give all of them. */
    public List<AbstractRow> getRows(boolean all) {
        return rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public Object getValueAt(int row, int column) {
        return rows.get(row).getValueAt(column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return rows.get(row).isCellEditable(column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        rows.get(row).setValueAt(value, column);
    }
}
