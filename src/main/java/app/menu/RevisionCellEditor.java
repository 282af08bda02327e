/*
 * Edits the name column by showing the row's rendered text with one button at the right edge: a
 * preview button for items backed by a repository reference, and a structure button otherwise.
 * Clicking the button restores or removes the item through its RevisionItem, and the cell value
 * itself never changes.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

/**
 * A cell editor to be used in the name column of the table that provides a cell
 * editor with a structure or preview button.
 */
class RevisionCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor {

    /**
     * Reused for every edit; its east slot holds whichever button the current row needs.
     */
    private JPanel panel;
    private DefaultTableCellRenderer renderer;
    private RevisionItem item;
    JButton structureButton;
    IconButton previewButton;

    public RevisionCellEditor() {
        super();
        panel = new JPanel(new BorderLayout(0, 0));
        renderer = new DefaultTableCellRenderer();
        // The renderer is used as a plain component, so the edited cell looks like a rendered one.
        panel.add(renderer, BorderLayout.CENTER);

        structureButton = new JButton(Icons.load("icons/teamworkserver/TWRevision/GoIntoStructure.png"));
        structureButton.setOpaque(false);
        structureButton.setBorderPainted(false);
        structureButton.addActionListener(this);
        structureButton.setFocusable(false);

        previewButton = new IconButton(Icons.load("icons/teamworkserver/TWRevision/DiagramPreview.png"));
        previewButton.addActionListener(this);
    }

    public Object getCellEditorValue() {
        return null;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
        // Values in column 1 are RevisionItem instances, as RevisionTableModel declares for that
        // column.
        item = (RevisionItem) value;
        // Rendered as selected so the text and background match a selected row; that background is
        // then copied to the panel.
        renderer.getTableCellRendererComponent(table, value, true, false, row, column);

        if (item.elementRef != null) {
            panel.remove(structureButton);
            panel.add(previewButton, BorderLayout.EAST);
            // The button is disabled now and re-enabled by a task queued on the event thread, so
            // it becomes clickable only after the events already queued have been processed.
            previewButton.setEnabled(false);
            SwingUtilities.invokeLater(new EnablePreviewButton(this));
        } else {
            panel.remove(previewButton);
            panel.add(structureButton, BorderLayout.EAST);
            structureButton.setEnabled(false);
            SwingUtilities.invokeLater(new EnableStructureButton(this));
        }

        panel.setBackground(renderer.getBackground());
        return panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Both buttons share this handler; testing elementRef picks the same branch that chose the
        // button.
        if (item.elementRef != null) {
            item.restoreElement();
        } else {
            item.removeElement();
        }
    }

}
