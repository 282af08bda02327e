// Stand-in for JIDE Grids' TreeTable (com.jidesoft.grid, not served by any registry): a JTable with
// the two display switches this program sets; its model's rows are flat, so there are no tree lines.
package com.jidesoft.grid;

import javax.swing.JTable;

public class TreeTable extends JTable {

    private boolean showTreeLines = true;
    private boolean showSortOrderNumber = true;

    public void setShowTreeLines(boolean b) {
        showTreeLines = b;
    }

    public void setShowSortOrderNumber(boolean b) {
        showSortOrderNumber = b;
    }
}
