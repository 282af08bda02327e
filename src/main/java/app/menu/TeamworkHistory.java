/*
 * Runs a history window over a stack of compare pages: show pushes a page, close pops one, and
 * showPage always displays the top page. The window is built once and reused. Closing it, close
 * and update all detach every ViewContainer in containers, which removes the flags of an earlier
 * page. For diagrams, update finds the revision's diagram by id, and flagDiagram wraps the live
 * editor and a new editor of the revision's diagram, shown in revisionPane. It attaches flags
 * whose buttons confirm a change and then reload the page.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Teamwork History: compares an element of the open project with its revisions on the teamwork
 * server, one RevisionComparePanel a page (Details goes to another element, Back returns). For a
 * diagram it also flags the element views of the diagram editor with their changes since the
 * revision, and shows the revision's diagram below the compare.
 */
public class TeamworkHistory implements RevisionFilter {

    static final String TITLE = "Teamwork History";

    final RevisionServer server;
    final Project project;
    /**
     * The compare pages, the one shown on top: Details pushes a page and Back pops one.
     */
    final Deque<RevisionComparePanel> pages = new ArrayDeque<RevisionComparePanel>();
    private JFrame window;
    private final JScrollPane revisionPane = new JScrollPane();
    /**
     * The flag holders attached by flagDiagram; clearFlags detaches and forgets all of them.
     */
    final List<ViewContainer> containers = new ArrayList<ViewContainer>();

    TeamworkHistory(RevisionServer server, Project project) {
        this.server = server;
        this.project = project;
    }

    /** Adds the "Teamwork History" entry of the element's popup. */
    static void addEntry(JPopupMenu menu, Model element) {
        JMenuItem item = new JMenuItem(Messages.getInstance().translate(TITLE));
        item.addActionListener(e -> open(element));
        menu.add(item);
    }

    /** Opens the history of the element of the open project. */
    static TeamworkHistory open(Model element) {
        TeamworkHistory h = new TeamworkHistory(new RevisionServer(), ProjectManager2.getInstance().getProject());
        h.show(element);
        return h;
    }

    /** Shows the compare page of the element. */
    void show(Model element) {
        RevisionComparePanel page = new RevisionComparePanel(server, project, element, this);
        pages.push(page);
        showPage();
    }

    private void showPage() {
        // Without a display the page stays on the stack, but no window is made.
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        if (window == null) {
            window = new JFrame(Messages.getInstance().translate(TITLE));
            window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            window.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    // Closing the window by its frame leaves the page stack as it is but removes
                    // the flags from the diagram editor.
                    clearFlags();
                }
            });
            window.setSize(900, 650);
            window.setLocationRelativeTo(ProjectManager2.getInstance().getMainFrame());
        }
        RevisionComparePanel page = pages.peek();
        Component content = page;
        // Only a diagram page gets the split, with the revision's diagram below it.
        if (page.item instanceof Diagram) {
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, page, revisionPane);
            split.setResizeWeight(0.5);
            content = split;
        }
        // The content is replaced, not added to, so the window only ever holds the top page.
        window.getContentPane().removeAll();
        window.getContentPane().add(content, BorderLayout.CENTER);
        window.validate();
        window.repaint();
        window.setVisible(true);
    }

    @Override
    public Project getRevisionProject(int revision) throws ServerException {
        // Revisions are looked up by the project file's path, so a project with no file has none.
        if (project.getFile() == null) {
            throw new ServerException("The project has no file, so the teamwork server has no revisions of it");
        }
        return server.getRevisionProject(project.getFile().getPath(), revision);
    }

    @Override
    public boolean canGoBack() {
        return !pages.isEmpty();
    }

    @Override
    public void close() {
        // Leaving a page removes its flags; the page below is then shown and flagged again for its
        // own revision.
        pages.pop();
        clearFlags();
        if (!pages.isEmpty()) {
            showPage();
            update();
        } else if (window != null) {
            // With no page left the window is disposed, which fires windowClosed and clears an
            // already empty list.
            window.dispose();
        }
    }

    @Override
    public void update() {
        // Flags are always cleared first, so a page that is not a diagram, or has no revision
        // loaded yet, ends with none.
        clearFlags();
        RevisionComparePanel page = pages.peek();
        Project revision = page == null ? null : page.getRevision();
        if (page == null || !(page.item instanceof Diagram) || revision == null) {
            return;
        }
        Diagram d = (Diagram) page.item;
        Diagram rd = null;
        for (Diagram x : revision.getDiagrams()) {
            // There is no break, so if ids repeat the last matching diagram is used; with no
            // match, no flags are added.
            if (x.getId().equals(d.getId())) {
                rd = x;
            }
        }
        if (rd != null) {
            flagDiagram(page, d, revision, rd);
        }
    }

    /**
     * Flags the views of the diagram in its editor: Modified (with Moved when its element changed
     * owner too) when its element or view differs from the revision, Moved when only its owner
     * did; the views that only the revision's diagram has get a Removed flag there.
     */
    void flagDiagram(RevisionComparePanel page, Diagram d, Project revision, Diagram rd) {
        DiagramComponents.getInstance().open(d);
        ViewContainer diagramC = new ViewContainer(DiagramEditors.findEditor(d.getId()));
        DiagramEditor revisionEditor = new DiagramEditor(rd);
        ViewContainer modelC = new ViewContainer(revisionEditor);
        // The revision's diagram gets its own editor in the split's lower pane; both containers
        // are recorded so that clearFlags can detach them.
        revisionPane.setViewportView(revisionEditor);
        containers.add(diagramC);
        containers.add(modelC);
        ElementRepository repository = new ElementRepository(revision, null);
        RevisionContext context = new RevisionContext(page, () -> project, () -> revision);
        ChangeMatcher matcher = new ChangeMatcher();
        for (ModelItem v : d.getElements()) {
            String id = v.getProperty("element");
            ModelItem local = id == null ? null : project.findElement(id);
            ModelItem remote = id == null ? null : revision.findElement(id);
            ModelItem remoteView = revision.findElement(v.getId());
            // A view gets no flag if it has no element or if its element or view is missing on
            // either side.
            if (local == null || remote == null || remoteView == null) {
                continue;
            }
            ModelElement2 model = ModelElement2.diff(new ModelElement2(id), local, remote);
            // Differences that ChangeMatcher ignores are removed before deciding whether anything
            // changed.
            matcher.removeIgnored(model);
            DiagramElement view = ModelElement2.diff(new DiagramElement(v.getId()), v, remoteView);
            matcher.removeIgnored(view);
            // Owners are compared by id, and a missing owner counts as null on either side;
            // differing owners mark the view Moved.
            boolean moved = !Objects.equals(ownerId(local), ownerId(remote));
            ElementView ev = new ElementView(project, d, v);
            if (model.hasChanges() || view.hasChanges()) {
                // The flag's action gets the element's changes when there are any, and otherwise
                // the view's changes.
                ModelElement2 changes = model.hasChanges() ? model : null;
                ModifiedFlag flag = new ModifiedFlag(ev, diagramC, modelC, repository, view.hasChanges() ? view : null, changes, moved,
                        context, this, page.revision, changeListener(page, changes == null ? view : changes, revision));
                flag.updateVisibility(true, false);
                diagramC.addFlag(flag);
            } else if (moved) {
                diagramC.addFlag(new MovedFlag(ev));
            }
        }
        for (ModelItem rv : rd.getElements()) {
            // Revision views whose id the open project lacks are flagged Removed on the revision's
            // editor; their action hands a DeletedElement for the view to the confirmer.
            if (project.findElement(rv.getId()) == null) {
                ElementView ev = new ElementView(revision, rd, rv);
                modelC.addFlag(new RemovedFlag(ev, diagramC, modelC,
                        changeListener(page, new DeletedElement(rv.getId(), rv.getName(), rv.getKind()), revision)));
            }
        }
    }

    private static String ownerId(ModelItem m) {
        return m.getOwner() == null ? null : m.getOwner().getId();
    }

    /** Reverts or restores the change after confirmation, then compares again. */
    private ActionListener changeListener(RevisionComparePanel page, ModelObject change, Project revision) {
        return e -> {
            // Nothing reloads when the confirmation is declined.
            if (new ChangeConfirmer().confirm(window, project, change, revision)) {
                page.reload();
            }
        };
    }

    private void clearFlags() {
        for (ViewContainer c : containers) {
            c.detach();
        }
        containers.clear();
    }

    @Override
    public void showDetails(String id, int revision) {
        // An id that the open project does not know is ignored.
        Model m = project.getModelIndex().findModel(id);
        if (m != null) {
            show(m);
            // Once the page has loaded its latest revision, it turns to the revision asked for.
            RevisionComparePanel page = pages.peek();
            SwingUtilities.invokeLater(() -> selectRevision(page, revision));
        }
    }

    private static void selectRevision(Component c, int revision) {
        // Walks the whole component tree and sets the revision on every RevisionTree it finds.
        if (c instanceof RevisionTree) {
            ((RevisionTree) c).setSelectedRevision(revision);
        } else if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                selectRevision(child, revision);
            }
        }
    }

    @Override
    public void markRemoved(String id, int revision) {
        // A removal mark opens the element's details at that revision.
        showDetails(id, revision);
    }

    @Override
    public void markRestored(String id, int revision) {
        try {
            // The element is taken from the revision, since the open project may no longer have
            // it; a server failure is shown as a message in the history window.
            Project rev = getRevisionProject(revision);
            ModelItem m = rev.findElement(id);
            // Only an element present in that revision is offered, and the top page reloads after
            // a confirmed change.
            if (m != null && new ChangeConfirmer().confirm(window, project, new DeletedElement(id, m.getName(), m.getKind()), rev)) {
                pages.peek().reload();
            }
        } catch (ServerException ex) {
            Dialogs.showMessage(window, ex.getMessage(), Messages.getInstance().translate(TITLE), 0);
        }
    }
}
