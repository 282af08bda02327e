// Stand-in for JIDE Grids' TreeTable (com.jidesoft.grid, not served by any registry): a JTable with
// the two display switches this program sets; its model's rows are flat and unsorted, so it draws
// neither tree lines nor sort order numbers, whatever the switches say.
package com.jidesoft.grid;

import javax.swing.JTable;

public class TreeTable extends JTable {

    public void setShowTreeLines(boolean b) {
    }

    public void setShowSortOrderNumber(boolean b) {
    }
}
