/*
 * Base panel holding the revision TreeTable in a scroll pane wrapped by an OverlayPane, with a
 * footer from the subclass below it. Subclasses swap the main content or an overlay through
 * showComponent and showOverlay, and showPlaceholder covers the table. The static icons are shared
 * with RevisionRow for the change column.
 */
package app.menu;

import com.jidesoft.grid.TreeTable;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.JTableHeader;

public abstract class RevisionTablePanel extends JPanel {

    /**
     * Loaded once for the class and shared by all panels and rows.
     */
    protected static final ImageIcon modifiedIcon = Icons.load("icons/teamworkserver/TWRevision/TableModified.png");
    protected static final ImageIcon movedIcon = Icons.load("icons/teamworkserver/TWRevision/TableMoved.png");
    protected static final ImageIcon movedModifiedIcon = Icons.load("icons/teamworkserver/TWRevision/TableMovedModified.png");
    protected static final ImageIcon addedIcon = Icons.load("icons/teamworkserver/TWRevision/TableAdded.png");
    protected static final ImageIcon removedIcon = Icons.load("icons/teamworkserver/TWRevision/TableRemoved.png");
    protected TreeTable table;
    protected RevisionContext context;
    protected OverlayPane scrollHolder;

    public RevisionTablePanel(RevisionContext context) {
        this.context = context;
        setOpaque(false);
        setBorder(BorderFactory.createLineBorder(Styles.border, 1));

        setLayout(new BorderLayout());
        // createFooter is called from here, so a subclass implementation runs before that
        // subclass's own fields are initialized.
        createTable();
    }

    private void createTable() {
        table = new TreeTable();
        table.setFont(Styles.font);
        table.setRowHeight(30);
        JTableHeader header = table.getTableHeader();

        Dimension d = header.getPreferredSize();
        // Only the header height changes, to 26; the preferred width is kept.
        header.setPreferredSize(new Dimension(d.width, 26));

        table.setShowTreeLines(false);
        table.setShowSortOrderNumber(false);
        table.getTableHeader().setReorderingAllowed(false);

        JScrollPane scrollPane = new JScrollPane(table);
        scrollHolder = new OverlayPane(scrollPane);

        add(scrollHolder, BorderLayout.CENTER);
        add(createFooter(), BorderLayout.SOUTH);
    }

    protected void showComponent(JComponent comp) {
        scrollHolder.setMain(comp);
    }

    protected void showOverlay(JComponent comp) {
        scrollHolder.setOverlay(comp);
    }

    /**
     * @return component at the south location of the panel
     */
    protected abstract JComponent createFooter();

    /**
     * Displays a placeholder over the table.
     */
    public void showPlaceholder() {
        PlaceholderPanel placeholder = new PlaceholderPanel();
        // Sized to the holder's current size so it covers what is shown now; validate and repaint
        // then display it.
        placeholder.setSize(scrollHolder.getSize());
        scrollHolder.setPlaceholder(placeholder);
        validate();
        repaint();
    }
}
