package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the sub-values of a row's value; their dialog's OK leaves them to the parent table's OK,
 * which writes them after its own rows.
 */
public class SubLevelAction implements ActionListener {

    private final TaggedValueEditor editor;
    private final TaggedValuesTable table;
    private final TaggedValueRow row;

    public SubLevelAction(TaggedValueEditor editor, TaggedValuesTable table, TaggedValueRow row) {
        this.editor = editor;
        this.table = table;
        this.row = row;
    }

    public void actionPerformed(ActionEvent e) {
        TaggedValuesTable sub = new TaggedValuesTable(editor, table.getElement(), table.getPrefix() + row.getName() + "/");
        sub.parent = table;
        sub.setRows(editor.expandSubValues(table, row));
        TaggedValuesTable.showDialog(sub, Messages.getInstance().getString("Sub-level Tagged Values") + " - " + row.getName());
    }
}
