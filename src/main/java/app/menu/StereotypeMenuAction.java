/*
 * Handles a choice from a stereotype menu. It reads two stereotypes that the menu item carries as
 * client properties, inserts a new row at the top of the table through the editor, and marks that
 * row with both stereotypes.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Adds a row for a value of an extension: an instance of the item's opposite stereotype, from
 * the item's applied stereotype.
 */
public class StereotypeMenuAction implements ActionListener {

    private final TaggedValueEditor editor;
    private final TaggedValuesTable table;

    public StereotypeMenuAction(TaggedValueEditor editor, TaggedValuesTable table) {
        this.editor = editor;
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        // The source must be a JComponent, and its "OppositeStereotype" property must be set
        // before this runs.
        JComponent item = (JComponent) e.getSource();
        Stereotype2 opposite = (Stereotype2) item.getClientProperty("OppositeStereotype");
        // Index 0 puts the new row first, and the row is named after the opposite stereotype's
        // nickname.
        TaggedValueRow row = editor.insertRow(table, 0, opposite.getNickname());
        row.setTagStereotype(opposite);
        row.setSourceStereotype((Stereotype2) item.getClientProperty("FromStereotype"));
    }
}
