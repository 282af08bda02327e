package app.menu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A change table of the revision compare: the rows of one side, and the callout of the row chosen
 * (its modification summary, with Revert on the project side or Restore for a deleted element).
 */
class RevisionView extends JPanel {

    boolean suppressed;
    final ChangeTablePanel panel;
    final JTable table;
    RevisionTableModel model;
    final RevisionFilter filter;
    int index;
    final RevisionContext context;
    /** The project side, whose table is the baseline. */
    final boolean baseline;

    RevisionView(RevisionFilter filter, RevisionContext context, boolean baseline) {
        super(new BorderLayout());
        this.filter = filter;
        this.context = context;
        this.baseline = baseline;
        setOpaque(false);
        panel = new ChangeTablePanel(context);
        table = panel.table;
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new SelectionListener(this));
        add(panel, BorderLayout.CENTER);
        setItems(new ArrayList<RevisionItem>(), 0);
    }

    void setItems(List<RevisionItem> items, int revision) {
        suppressed = true;
        try {
            index = revision;
            model = new RevisionTableModel(items, baseline);
            panel.model = model;
            table.setModel(model);
            panel.buildTable();
            panel.showOverlay(null);
            panel.scrollHolder.setPlaceholder(null);
        } finally {
            suppressed = false;
        }
    }

    /** Shows the summary of the chosen updated row. */
    void refresh() {
        int row = table.getSelectedRow();
        if (row >= 0 && model.getItem(row).kind == 'U') {
            showSummary(row);
        }
    }

    /** Shows the summary of the row of the element with the id. */
    void selectElement(String id) {
        int row = itemsOf(model).indexOf(model.findItem(id));
        if (row >= 0) {
            showSummary(row);
        }
    }

    static List<RevisionItem> itemsOf(RevisionTableModel m) {
        List<RevisionItem> list = new ArrayList<RevisionItem>();
        for (int i = 0; i < m.getRowCount(); i++) {
            list.add(m.getItem(i));
        }
        return list;
    }

    private void showSummary(int row) {
        RevisionItem item = model.getItem(row);
        if (item.resolved || item.model == null || item.element == null) {
            return;
        }
        item.model.setIndex(row);
        ModificationSummaryPanel summary = new ModificationSummaryPanel(this, baseline && item.kind == 'U', item.element, item.model);
        summary.pointsUp = false;
        panel.showOverlay(summary);
    }

    /** Marks the row's change as dealt with and closes its callout. */
    void dismiss(int row) {
        RevisionItem item = model.getItem(row);
        item.setState(item.kind == 'U', item.kind == 'D');
        panel.showOverlay(null);
    }
}

/** One side of the revision compare: a header (the project, or the revision selector) over its change table. */
abstract class RevisionList extends RevisionView {

    private JComponent header;
    /** The rows that clearItems took away while another revision loads. */
    private List<RevisionItem> cleared;

    RevisionList(Reloadable reloadable, RevisionComparePanel dragger, RevisionFilter filter, boolean local) {
        super(filter, new RevisionContext(reloadable, dragger::getProject, dragger::getRevision), local);
    }

    protected abstract JComponent createComponent();

    /** Joins the other side; the list is then complete, and its header is built. */
    void setCounterpart(RevisionList counterpart) {
        if (header == null) {
            header = createComponent();
            add(header, BorderLayout.NORTH);
            if (header instanceof RevisionTree) {
                // The selector put back on the shown revision (its load failed) brings its rows back.
                RevisionTree tree = (RevisionTree) header;
                if (cleared != null && tree.getSelection() == null) {
                    // No revision to load (a failed or empty query): the rows come back.
                    setItems(cleared, index);
                }
                tree.list.addListSelectionListener(e -> {
                    if (cleared != null && tree.getSelection() != null && tree.getSelection().getRevision() == index) {
                        setItems(cleared, index);
                    }
                });
            }
        }
    }

    void clearItems() {
        List<RevisionItem> rows = itemsOf(model);
        setItems(new ArrayList<RevisionItem>(), index);
        cleared = rows;
        panel.showPlaceholder();
    }

    @Override
    void setItems(List<RevisionItem> items, int revision) {
        cleared = null;
        super.setItems(items, revision);
        if (baseline && header != null) {
            filter.update();
        }
    }

    /** The names of the chosen rows. */
    String[] getSelection() {
        List<String> names = new ArrayList<String>();
        for (int row : table.getSelectedRows()) {
            names.add(model.getItem(row).name);
        }
        return names.toArray(new String[0]);
    }

    void setSelection(String[] names) {
        suppressed = true;
        try {
            table.clearSelection();
            for (int row = 0; row < model.getRowCount(); row++) {
                if (java.util.Arrays.asList(names).contains(model.getItem(row).name)) {
                    table.addRowSelectionInterval(row, row);
                }
            }
        } finally {
            suppressed = false;
        }
    }
}

/** The parts of the revision lists. */
class RevisionViews {

    static void showResponse(Component parent, ServerResponse response) {
        String message = response == null ? "The teamwork server did not answer"
                : response.getError() != null ? String.valueOf(response.getError()) : "The teamwork server has no revision of this element";
        Dialogs.showMessage(parent, message, Messages.getInstance().translate("Teamwork History"), 1);
    }

    static JComponent createLocalView() {
        JLabel label = new JLabel(Messages.getInstance().translate("Open project"));
        label.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        label.setPreferredSize(new Dimension(100, 70));
        return label;
    }

    /** The revisions with the project's own revision last, unless they hold it already. */
    static RevisionSummary[] addProjectRevision(RevisionSummary[] revisions, ProjectRef ref, RevisionServer server) {
        List<RevisionSummary> list = new ArrayList<RevisionSummary>();
        if (revisions != null) {
            for (RevisionSummary r : revisions) {
                if (r.getRevision() == ref.getRevision()) {
                    return revisions;
                }
                list.add(r);
            }
        }
        list.add(new RevisionSummary(ref.getRevision()));
        return list.toArray(new RevisionSummary[0]);
    }

    static RevisionTree createSelector(RevisionSummary[] revisions, int current, ChangeListener listener) {
        return new RevisionTree(revisions == null ? new RevisionSummary[0] : revisions, current, listener);
    }
}

/** The choice of the revision to compare with. */
interface RevisionSelector {

    RevisionSummary getSelection();

    void setSelectedRevision(int revision);
}

/** The revisions of the element as a list; choosing one tells the listener. */
class RevisionTree extends JPanel implements RevisionSelector {

    final JList<RevisionSummary> list;

    RevisionTree(RevisionSummary[] revisions, int current, ChangeListener listener) {
        super(new BorderLayout());
        list = new JList<RevisionSummary>(revisions);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setVisibleRowCount(3);
        setSelectedRevision(current);
        list.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && getSelection() != null) {
                listener.stateChanged(new ChangeEvent(this));
            }
        });
        add(new JScrollPane(list), BorderLayout.CENTER);
    }

    public RevisionSummary getSelection() {
        return list.getSelectedValue();
    }

    public void setSelectedRevision(int revision) {
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (list.getModel().getElementAt(i).getRevision() == revision) {
                list.setSelectedIndex(i);
            }
        }
    }

    void scrollToSelection() {
        list.ensureIndexIsVisible(list.getSelectedIndex());
    }
}

/** The change table of a revision list. */
class ChangeTablePanel extends RevisionTablePanel {

    RevisionTableModel model;

    ChangeTablePanel(RevisionContext context) {
        super(context);
    }

    @Override
    protected JComponent createFooter() {
        JLabel legend = new JLabel(Messages.get().text("Choose a change for its summary"));
        legend.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));
        return legend;
    }

    /** Nothing here waits for the selection's refresh to end. */
    void setUpdating(boolean updating) {
    }

    /** Sets the columns' widths and the name column's editor, and draws the rows again. */
    void buildTable() {
        if (table.getColumnCount() == 4) {
            table.getColumnModel().getColumn(0).setMaxWidth(30);
            table.getColumnModel().getColumn(3).setMinWidth(110);
            table.getColumnModel().getColumn(3).setMaxWidth(110);
            table.getColumnModel().getColumn(3).setCellRenderer(new ChangeRenderer());
            table.getColumnModel().getColumn(1).setCellEditor(new RevisionCellEditor());
        }
        table.repaint();
    }

    void selectRow(int row) {
        if (row >= 0 && row < table.getRowCount()) {
            table.setRowSelectionInterval(row, row);
        }
    }
}

/** The change column: its icon with the change's name, as the program ships no images. */
class ChangeRenderer extends javax.swing.table.DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int row, int column) {
        super.getTableCellRendererComponent(t, null, selected, focus, row, column);
        setIcon((Icon) value);
        setText(value == null ? "" : value == RevisionTablePanel.addedIcon ? "Added" : value == RevisionTablePanel.removedIcon ? "Deleted"
                : value == RevisionTablePanel.movedIcon ? "Moved" : value == RevisionTablePanel.modifiedIcon ? "Updated" : "Moved, updated");
        return this;
    }
}

/** The table over which a callout or a placeholder is shown. */
class OverlayPane extends JLayeredPane {

    private JComponent main;
    private JComponent overlay;
    private Component placeholder;

    OverlayPane(JScrollPane main) {
        setMain(main);
    }

    void setMain(JComponent c) {
        if (main != null) {
            remove(main);
        }
        main = c;
        add(c, DEFAULT_LAYER);
        revalidate();
    }

    void setOverlay(JComponent c) {
        if (overlay != null) {
            remove(overlay);
        }
        overlay = c;
        if (c != null) {
            add(c, PALETTE_LAYER);
        }
        revalidate();
        repaint();
    }

    void setPlaceholder(Component c) {
        if (placeholder != null) {
            remove(placeholder);
        }
        placeholder = c;
        if (c != null) {
            add(c, MODAL_LAYER);
        }
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        return main.getPreferredSize();
    }

    @Override
    public void doLayout() {
        main.setBounds(0, 0, getWidth(), getHeight());
        if (placeholder != null) {
            placeholder.setBounds(0, 0, getWidth(), getHeight());
        }
        if (overlay != null) {
            Dimension d = overlay.getPreferredSize();
            int w = Math.min(getWidth() - 10, Math.max(d.width, 300));
            overlay.setBounds((getWidth() - w) / 2, 20, w, Math.min(getHeight() - 20, d.height));
        }
    }
}

/** Covers the table while its rows are loaded. */
class PlaceholderPanel extends JPanel {

    PlaceholderPanel() {
        super(new BorderLayout());
        add(new JLabel(Messages.get().text("Loading..."), JLabel.CENTER));
    }
}

/** A button that is only its icon. */
class IconButton extends JButton {

    IconButton(Icon icon) {
        super(icon);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusable(false);
    }
}

/** A page of the teamwork history window. */
class BasePanel extends JPanel {
}
