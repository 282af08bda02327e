/*
 * Shows the open project as a Swing tree, fully expanded, with a Model branch holding the element
 * hierarchy and a Diagrams branch listing the diagrams. refresh throws away the tree model and
 * builds a new one from ProjectManager2 at construction, on every project change event, and
 * whenever the pane is shown or activated, so selection is not kept across rebuilds. A
 * double-click or Enter opens the selected diagram through DiagramComponents. A right-click
 * selects the row and shows an ElementPopup for a model element or a diagram.
 */
package app.menu;

import java.awt.BorderLayout;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.openide.windows.TopComponent;

/**
 * The Model Explorer pane: a tree of the open project's model, rebuilt whenever the pane is shown or the project changes.
 */
public class ModelExplorerPane extends TopComponent {

    static final String NAME = "Model Explorer";

    private final JTree tree = new JTree();

    public ModelExplorerPane() {
        setLayout(new BorderLayout());
        add(new JScrollPane(tree), BorderLayout.CENTER);
        refresh();
        // Every project change rebuilds the tree, so edits made elsewhere show up without a manual
        // refresh.
        ProjectManager2.getInstance().addChangeListener(e -> refresh());
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a double click opens; a single click just selects, as JTree does on its
                // own.
                if (e.getClickCount() == 2) {
                    openSelectedDiagram();
                }
            }

            // Platforms raise the popup trigger on press or on release, so both events are passed
            // on and showPopup checks isPopupTrigger itself.
            @Override
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }
        });
        // Binds Enter in the tree's focused input map, so keyboard users get the same open action
        // as a double click.
        tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "openDiagram");
        tree.getActionMap().put("openDiagram", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                openSelectedDiagram();
            }
        });
    }

    /** A right-click on a model element selects it and opens its popup. */
    private void showPopup(MouseEvent e) {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        // Events that are not the popup trigger and clicks below the last row are ignored.
        if (!e.isPopupTrigger() || path == null) {
            return;
        }
        // Selecting first makes the highlighted row match the element the popup acts on.
        tree.setSelectionPath(path);
        Object value = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        // The root and the "Model" and "Diagrams" nodes hold plain strings, so they get no popup.
        JPopupMenu popup = value instanceof ModelItem ? ElementPopup.create((ModelItem) value)
                : value instanceof Diagram ? ElementPopup.create((Diagram) value) : null;
        if (popup != null) {
            popup.show(tree, e.getX(), e.getY());
        }
    }

    /** Shows the selected diagram in the diagram area, where it becomes the active diagram. */
    void openSelectedDiagram() {
        Object node = tree.getLastSelectedPathComponent();
        // With nothing selected the value is null, so nothing opens; group nodes holding strings
        // are ignored the same way.
        Object value = node == null ? null : ((DefaultMutableTreeNode) node).getUserObject();
        if (value instanceof Diagram) {
            DiagramComponents.getInstance().open((Diagram) value);
        }
    }

    @Override
    public int getPersistenceType() {
        // The pane is not saved with the window layout; its content always comes from the current
        // project.
        return PERSISTENCE_NEVER;
    }

    @Override
    protected void componentShowing() {
        refresh();
    }

    @Override
    protected void componentActivated() {
        refresh();
    }

    /** Builds the tree again from the open project. */
    public void refresh() {
        Project p = ProjectManager2.getInstance().getProject();
        // The root label is the project name, or "No project" with no children when none is open.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(p == null ? "No project" : p.getName());
        if (p != null) {
            DefaultMutableTreeNode model = new DefaultMutableTreeNode("Model");
            addNodes(model, p.getElements());
            root.add(model);
            DefaultMutableTreeNode diagrams = new DefaultMutableTreeNode("Diagrams");
            // Diagram nodes hold the Diagram itself, which is how openSelectedDiagram and
            // showPopup recognize them; the tree labels each node with its toString.
            for (Diagram d : p.getDiagrams()) {
                diagrams.add(new DefaultMutableTreeNode(d));
            }
            root.add(diagrams);
        }
        tree.setModel(new DefaultTreeModel(root));
        // getRowCount grows as rows expand: expanding row i makes its children rows i+1 and
        // onward, which later passes expand in turn, so every nested row opens.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }

    /**
     * Depth-first copy of the element hierarchy; each node holds its ModelItem, so labels read
     * like "Class Foo".
     */
    private static void addNodes(DefaultMutableTreeNode parent, java.util.List<ModelItem> items) {
        for (ModelItem m : items) {
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(m);
            parent.add(node);
            addNodes(node, m.getChildren());
        }
    }
}
