/*
 * Clears the table's custom-order flag and re-sorts its rows into default order, using rows
 * freshly built by the editor. It then tells the table model that all data changed, so every row
 * repaints.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gives the element's tagged values their default order again; the table's OK writes it.
 */
public class ResetOrderingAction implements ActionListener {

    private final TaggedValueEditor editor;
    private final TaggedValuesTable table;

    public ResetOrderingAction(TaggedValueEditor editor, TaggedValuesTable table) {
        this.editor = editor;
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        table.setOrderCustomized(false);
        editor.sortRowsBy(table.getRows(), true, editor.buildRows(table));
        table.getTableModel().fireTableDataChanged();
    }
}
