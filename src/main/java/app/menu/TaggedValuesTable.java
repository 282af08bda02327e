/*
 * Edits one level of an element's tagged values as table rows. A row's key is the table's prefix
 * followed by the row's name, so prefix "a/" holds the sub-values of row "a". The inner Model
 * reads and writes the rows list, while Add, Remove and the context menu go to TaggedValueEditor.
 * A sub-level table registers itself with its parent on OK. Only the top table's apply writes
 * anything: first its own level, then the pending sub-levels, so Cancel at the top discards all of
 * it.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The table of an element's tagged values (or of one value's sub-values): a row of name, value and
 * type for each, with Add (a value of a type, or an extension's value) and Remove, and the context
 * menu of a row. Nothing changes in the model until apply, which writes the rows back.
 */
public class TaggedValuesTable extends JPanel {

    /**
     * Column headers, passed through Messages when shown.
     */
    static final String[] COLUMNS = {"Name", "Value", "Type"};
    /**
     * Labels indexed by a row's type number; index 1 is the type whose text toValue looks up as an
     * element name. Types at or past the array's length show no label.
     */
    static final String[] TYPES = {"Text", "Model Element", "", "", "Multi-line Text", "Integer", "Floating Point Number", "Boolean"};

    /** The settings of new rows. */
    public static class Settings {
        public String getDefaultTagName() {
            return Messages.getInstance().getString("untitled");
        }
    }

    final TaggedValueEditor editor;
    private final ModelItem element;
    private final String prefix;
    private final Settings settings = new Settings();
    /**
     * Rows in display order, replaced as a whole by setRows; no sorter is installed, so the
     * JTable's row indexes are indexes into this list.
     */
    private ArrayList rows = new ArrayList();
    /**
     * Rows removed since the last apply; apply drops their stored keys and everything under those
     * keys, then clears this list.
     */
    private final ArrayList removedRows = new ArrayList();
    /**
     * When true, apply writes every row, defaults included, so that the user's order is kept.
     */
    private boolean orderCustomized;
    /** The table whose row's sub-values this table holds, or null for the element's own values. */
    TaggedValuesTable parent;
    /** The sub-level tables that their dialog's OK took, written after this table's rows. */
    private final List<TaggedValuesTable> subLevels = new ArrayList<TaggedValuesTable>();
    private final Model model = new Model();
    private final JTable table = new JTable(model);
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));

    /** The table of the element's values at the level of the prefix ("" or "value/"). */
    public TaggedValuesTable(TaggedValueEditor editor, ModelItem element, String prefix) {
        super(new BorderLayout());
        this.editor = editor;
        this.element = element;
        this.prefix = prefix;
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Both press and release are forwarded, because which of them is the popup trigger depends
        // on the platform.
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                TaggedValuesTable.this.editor.showContextMenu(TaggedValuesTable.this, e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                TaggedValuesTable.this.editor.showContextMenu(TaggedValuesTable.this, e);
            }
        });
        Messages messages = Messages.getInstance();
        JButton add = new JButton(messages.getString("Add"));
        // getStereotypes runs on each click, so the menu follows the stereotypes recorded at that
        // moment.
        add.addActionListener(e -> editor.showAddMenu(this, add, getStereotypes()));
        JButton remove = new JButton(messages.getString("Remove"));
        remove.addActionListener(e -> editor.removeRows(this, remove, "Remove the selected tagged values?"));
        buttons.add(add);
        buttons.add(remove);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    /** The top-level table of the element, with its rows. */
    public static TaggedValuesTable create(TaggedValueEditor editor, ModelItem element) {
        // The stored ordering flag is set before buildRows receives the table.
        TaggedValuesTable t = new OrderableTaggedValuesTable(editor, element);
        t.orderCustomized = editor.isCustomizedOrdering2(t.getModelElement());
        t.setRows(editor.buildRows(t));
        return t;
    }

    /** Shows the table in a dialog; OK writes it to the element and saves the project (ok). */
    public static void showDialog(TaggedValuesTable t, String title) {
        // The dialog is modal, so setVisible returns only once it closes; OK runs ok() on the
        // table.
        JDialog dialog = new JDialog(ProjectManager2.getInstance().getMainFrame(), title, true);
        dialog.getContentPane().add(t, BorderLayout.CENTER);
        dialog.getContentPane().add(MessageDialogs.okCancelButtons(dialog, () -> {
            t.ok();
            return null;
        }), BorderLayout.SOUTH);
        dialog.setSize(520, 320);
        dialog.setLocationRelativeTo(dialog.getOwner());
        dialog.setVisible(true);
    }

    /** The dialog's OK: writes the table, or leaves a sub-level table to its parent's OK. */
    void ok() {
        // A sub-level's rows wait in the parent and reach the model only when the top table
        // applies, so Cancel at any level above discards them.
        if (parent != null) {
            parent.subLevels.add(this);
        } else {
            apply();
        }
    }

    /**
     * The table of a row's sub-values: copies of what the row's last sub-level OK left (so that
     * Cancel keeps that), else the stored values.
     */
    TaggedValuesTable subLevel(TaggedValueRow row) {
        // Example: row "a" in the top table gives prefix "a/", and row "b" in that sub-table gives
        // "a/b/".
        TaggedValuesTable sub = new TaggedValuesTable(editor, element, prefix + row.getName() + "/");
        sub.parent = this;
        sub.setRows(editor.expandSubValues(this, row));
        // Working on copies leaves the pending table untouched if this dialog is cancelled; when
        // several pending tables share the prefix, the last one's rows win.
        for (TaggedValuesTable pending : subLevels) {
            if (pending.prefix.equals(sub.prefix)) {
                List copies = new ArrayList();
                for (Object o : pending.rows) {
                    copies.add(((TaggedValueRow) o).copy());
                }
                sub.setRows(copies);
                // Pending removals and deeper pending tables carry over, so they are still written
                // if this table's OK is taken.
                sub.removedRows.addAll(pending.removedRows);
                sub.subLevels.addAll(pending.subLevels);
            }
        }
        return sub;
    }

    /** The stereotypes whose extensions give values at this level. */
    List getStereotypes() {
        List list = new ArrayList();
        // At the top level, the stereotypes offered are those applied to the element.
        if (prefix.isEmpty()) {
            for (Iterator it = getModelElement().getModelPropertyAsMetaModelElementCollection("stereotypes").metaModelElementIterator(); it.hasNext();) {
                list.add(it.next());
            }
        } else {
            // Below the top, the stereotype comes from what apply recorded for the parent row:
            // prefix "a/" reads property "tag.a.stereotype". An unknown name gives an empty list.
            Stereotype2 st = Stereotype2.find(ModelElement.project(), element.getProperty("tag." + prefix.substring(0, prefix.length() - 1) + ".stereotype"));
            if (st != null) {
                list.add(st);
            }
        }
        return list;
    }

    public ModelItem getElement() {
        return element;
    }

    public String getPrefix() {
        return prefix;
    }

    public ModelElement getModelElement() {
        return ModelElement.of(element);
    }

    public boolean isOrderCustomized() {
        return orderCustomized;
    }

    void setOrderCustomized(boolean customized) {
        orderCustomized = customized;
    }

    public Settings getSettings() {
        return settings;
    }

    public ArrayList getRows() {
        return rows;
    }

    public void setRows(List list) {
        // The list is copied, so later changes to the caller's list do not alter the table.
        rows = new ArrayList(list);
        model.fireTableDataChanged();
    }

    public ArrayList getRemovedRows() {
        return removedRows;
    }

    public AbstractTableModel getTableModel() {
        return model;
    }

    public JTable getTable() {
        return table;
    }

    /** Nothing reads whether the rows changed: OK writes them all (apply). */
    public void setModified(boolean modified) {
    }

    public int rowAtPoint(Point p) {
        return table.rowAtPoint(p);
    }

    public void stopEditing() {
        if (table.isEditing()) {
            // Commits an edit in progress into its row, so readers such as apply see the typed
            // text.
            table.getCellEditor().stopCellEditing();
        }
    }

    public void selectRow(int row) {
        table.getSelectionModel().setSelectionInterval(row, row);
    }

    public TaggedValueRow getSelectedTaggedValue() {
        int row = table.getSelectedRow();
        // getSelectedRow gives -1 when nothing is selected.
        return row < 0 ? null : (TaggedValueRow) rows.get(row);
    }

    public List getSelectedTaggedValues() {
        List list = new ArrayList();
        for (int row : table.getSelectedRows()) {
            list.add(rows.get(row));
        }
        return list;
    }

    /**
     * Writes the rows to the element's tagged values at this level, in their order: a row's value
     * is kept when the row is the element's own, has a value already (at a sub-level, one that the
     * parent's row gave the element), differs from its definition's default or the user ordered
     * the rows; the row then holds that value. A value of a stereotype gets the stereotype's tag
     * definitions as its sub-values. Removed rows and renamed values go, with their sub-values.
     * The sub-level tables that their dialogs' OK took are written next, those of rows still here.
     */
    public void apply() {
        // Any value still being typed must be in its row before the rows are read.
        stopEditing();
        Map<String, String> values = element.getTaggedValues();
        List<String> dropped = new ArrayList<String>();
        // Rows that were never stored have no tagged value, so only stored rows add a key to drop.
        for (Object o : removedRows) {
            TaggedValue tv = (TaggedValue) ((TaggedValueRow) o).getTaggedValue();
            if (tv != null) {
                dropped.add(tv.getKey());
            }
        }
        Map<String, String> level = new LinkedHashMap<String, String>();
        for (Object o : rows) {
            TaggedValueRow row = (TaggedValueRow) o;
            TaggedValue tv = (TaggedValue) row.getTaggedValue();
            String key = prefix + row.getName();
            // A renamed stored row drops its old key; the old key's sub-values go with it and do
            // not move to the new name.
            if (tv != null && !tv.getKey().equals(key)) {
                dropped.add(tv.getKey());
            }
            // A row with a definition, no stored value and no override is skipped, so a
            // definition's default is not written unless the order is custom. At a sub-level, a
            // key that is already present, such as one seeded from a stereotype's definitions, is
            // kept.
            if (row.getDefinition() == null || tv != null || !prefix.isEmpty() && values.containsKey(key) || TaggedValueEditor.isValueOverridden(row) || orderCustomized) {
                Object v = row.getValue();
                // Element values are stored by id, and a null value as empty text.
                level.put(key, v instanceof ModelElement ? ((ModelElement) v).getId() : v == null ? "" : v.toString());
                // Only the element's own rows with a non-zero type record that type; every other
                // row passes null for the property.
                element.setProperty("tag." + key + ".type", row.getDefinition() == null && row.getType() != 0 ? String.valueOf(row.getType()) : null);
                if (row.getTagStereotype() != null && row.getDefinition() == null) {
                    element.setProperty("tag." + key + ".stereotype", row.getTagStereotype().getNickname());
                    for (Iterator it = row.getTagStereotype().getTaggedValueDefinitions().childIterator(); it.hasNext();) {
                        TaggedValueDefinition part = (TaggedValueDefinition) it.next();
                        // putIfAbsent keeps sub-values that already exist and seeds only the
                        // missing ones with the definition's default.
                        values.putIfAbsent(key + "/" + part.getNickname(), part.getDefaultValue() == null ? "" : part.getDefaultValue());
                    }
                }
                if (tv == null) {
                    // The index is the row's position among the rows written so far.
                    row.setTaggedValue(new TaggedValue(element, key, level.size() - 1));
                }
            }
        }
        // This level's keys come first, in row order, followed by the other levels' entries in
        // their stored order.
        Map<String, String> kept = new LinkedHashMap<String, String>(level);
        for (Map.Entry<String, String> e : values.entrySet()) {
            String k = e.getKey();
            // Example with prefix "a/": "a/x" is at this level, while "a/x/y" and "b" are not.
            // Entries at this level that were not written above are lost.
            boolean thisLevel = k.startsWith(prefix) && k.indexOf('/', prefix.length()) < 0;
            boolean gone = false;
            for (String d : dropped) {
                // Example: with "a" dropped, "a/x" goes but "ab" stays, because the test needs the
                // slash.
                gone |= k.startsWith(d + "/");
            }
            if (!thisLevel && !gone) {
                kept.put(k, e.getValue());
            }
        }
        values.clear();
        values.putAll(kept);
        // Properties of the form "tag.<key>.<name>" go with their key; "tag.a.type" stays only
        // while "a" is still a tagged value.
        element.getProperties().keySet().removeIf(p -> p.startsWith("tag.") && !kept.containsKey(p.substring(4, p.lastIndexOf('.'))));
        // The ordering flag is stored per element, only from the top table and only when it
        // changed.
        if (prefix.isEmpty() && orderCustomized != editor.isCustomizedOrdering2(getModelElement())) {
            editor.applyCustomizedOrdering(getModelElement(), orderCustomized);
        }
        // Cleared so that a later apply does not drop the same keys again.
        removedRows.clear();
        for (TaggedValuesTable sub : subLevels) {
            // Prefix "a/" is written only if row "a" was written at this level, so pending tables
            // of removed or renamed rows are discarded. Several pending tables for one prefix
            // apply in the order their OKs came, the latest last.
            if (level.containsKey(sub.prefix.substring(0, sub.prefix.length() - 1))) {
                sub.apply();
            }
        }
        subLevels.clear();
        Project project = ModelElement.project();
        if (project != null) {
            project.changed();
        }
    }

    /** A value of a model element is typed as the element's name. */
    private Object toValue(TaggedValueRow row, String text) {
        // Example: text "Order" on a type 1 row becomes a container of the first element named
        // "Order", searched depth-first. With no match, or no open project, the text itself is
        // kept.
        if (row.getType() == 1 && ModelElement.project() != null) {
            ModelItem m = find(ModelElement.project().getElements(), text);
            if (m != null) {
                return new TaggedValueContainer(ModelElement.of(m));
            }
        }
        return text;
    }

    private static ModelItem find(List<ModelItem> items, String name) {
        for (ModelItem m : items) {
            // Each item is checked before its children, so the first match in pre-order wins.
            ModelItem found = m.getName().equals(name) ? m : find(m.getChildren(), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private class Model extends AbstractTableModel {

        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return Messages.getInstance().getString(COLUMNS[column]);
        }

        public Object getValueAt(int rowIndex, int column) {
            TaggedValueRow row = (TaggedValueRow) rows.get(rowIndex);
            if (column == 0) {
                return row.getName();
            }
            if (column == 1) {
                // Rows of type 3 show their display text instead of their value.
                return row.getType() == 3 ? row.getDisplayText() : row.getValue();
            }
            // The element's own rows that carry a stereotype show it as "<<nickname>>" in place of
            // a type label.
            return row.getTagStereotype() != null && row.getDefinition() == null ? "<<" + row.getTagStereotype().getNickname() + ">>"
                    : row.getType() < TYPES.length ? Messages.getInstance().getString(TYPES[row.getType()]) : "";
        }

        @Override
        public boolean isCellEditable(int rowIndex, int column) {
            TaggedValueRow row = (TaggedValueRow) rows.get(rowIndex);
            // The type column never edits; a name edits only on a row with no definition, no
            // source stereotype and not fixed.
            return column == 1 ? row.getType() != 3 : column == 0 && row.getDefinition() == null && row.getSourceStereotype() == null && !row.isFixed();
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int column) {
            TaggedValueRow row = (TaggedValueRow) rows.get(rowIndex);
            if (column == 0) {
                row.setName((String) value);
            } else {
                // Typed text goes through toValue, so element names become element references.
                row.setValue(toValue(row, (String) value));
            }
            fireTableRowsUpdated(rowIndex, rowIndex);
        }
    }
}
