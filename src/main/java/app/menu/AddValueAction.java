/*
 * Inserts a new tagged-value row when a menu item fires, taking the row type from the item's
 * action command.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds a row of the type that the chosen item's action command gives.
 */
public class AddValueAction implements ActionListener {

    private final TaggedValueEditor editor;
    private final TaggedValuesTable table;

    public AddValueAction(TaggedValueEditor editor, TaggedValuesTable table) {
        this.editor = editor;
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        // The action command must be a decimal integer, or parseInt throws NumberFormatException;
        // the new row gets the table settings' default tag name.
        editor.insertRow(table, Integer.parseInt(e.getActionCommand()), table.getSettings().getDefaultTagName());
    }
}
