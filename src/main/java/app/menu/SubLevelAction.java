/*
 * Opens a dialog for a row's sub-values. It asks the table for a sub-level table for that row and
 * shows it under a localized title followed by " - " and the row's name.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the sub-values of a row's value; their dialog's OK leaves them to the parent table's OK,
 * which writes them after its own rows.
 */
public class SubLevelAction implements ActionListener {

    private final TaggedValuesTable table;
    private final TaggedValueRow row;

    public SubLevelAction(TaggedValueEditor editor, TaggedValuesTable table, TaggedValueRow row) {
        this.table = table;
        this.row = row;
    }

    public void actionPerformed(ActionEvent e) {
        TaggedValuesTable.showDialog(table.subLevel(row), Messages.getInstance().getString("Sub-level Tagged Values") + " - " + row.getName());
    }
}
