/*
 * Builds two saved revisions of a small project under teamwork and loads the current state from
 * shop.vpp into ProjectManager2 before each test. Each test opens the history of a class, a
 * package or a diagram, which starts on the latest revision. It picks revision 1 in the
 * RevisionTree and waits on the Swing queue. It then reads rows from the RevisionList panes or
 * flags drawn on the diagram, and may press Revert or Restore. logged and messagesOnOpen capture
 * the warnings raised while a history opens, and ShellTest also uses find.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Teamwork History on a class and on a diagram of a project with two revisions on the teamwork
 * server stand-in: between them an element was renamed, one added, one deleted and one moved.
 */
class TeamworkHistoryTest {

    @TempDir
    Path dir;

    /**
     * The project as read back from shop.vpp, set on ProjectManager2 for each test.
     */
    Project project;

    @BeforeEach
    void twoRevisions() throws Exception {
        Files.createDirectories(dir.resolve("teamwork"));
        Project p = new Project("shop", null);
        ModelItem shop = new ModelItem("Package", "shop");
        ModelItem billing = new ModelItem("Package", "billing");
        p.getElements().addAll(List.of(shop, billing));
        ModelItem order = shop.add(new ModelItem("Class", "Order"));
        // A fixed id lets the tests reach the class with findElement("order").
        order.setId("order");
        ModelItem date = order.add(new ModelItem("Attribute", "date"));
        ModelItem total = order.add(new ModelItem("Attribute", "total"));
        ModelItem customer = shop.add(new ModelItem("Class", "Customer"));
        ModelItem email = customer.add(new ModelItem("Attribute", "email"));
        ModelItem invoice = shop.add(new ModelItem("Class", "Invoice"));
        ModelItem item = shop.add(new ModelItem("Class", "Item"));
        Diagram d = p.addDiagram("ClassDiagram");
        // The diagram gets one view per class, and each view points at its model element through
        // the "element" property.
        for (ModelItem m : List.of(customer, invoice, item)) {
            ModelItem v = new ModelItem("Class", m.getName());
            v.setProperty("element", m.getId());
            d.getElements().add(v);
        }
        // Revision 1 is saved before any of the changes below.
        p.save(dir.resolve("teamwork/1.vpp").toFile());
        // Between the revisions, date is renamed and status is added to Order, and total is
        // deleted. Email moves from Customer to Order, and Customer becomes Client. Invoice and
        // its view are removed, and Item moves to billing.
        date.setName("orderDate");
        order.add(new ModelItem("Attribute", "status"));
        order.getChildren().remove(total);
        customer.getChildren().remove(email);
        order.add(email);
        customer.setName("Client");
        shop.getChildren().remove(invoice);
        // Index 1 is Invoice's view, the second one added in the loop.
        d.getElements().remove(1);
        shop.getChildren().remove(item);
        billing.add(item);
        p.save(dir.resolve("teamwork/2.vpp").toFile());
        // The same state is saved both as revision 2 and as the working project file.
        p.save(dir.resolve("shop.vpp").toFile());
        project = Project.load(dir.resolve("shop.vpp").toFile());
        ProjectManager2.getInstance().setProject(project);
    }

    /**
     * Collects the component and all its descendants of the given type, depth first, with the
     * parent before its children.
     */
    static <T> List<T> find(Component c, Class<T> type) {
        List<T> list = new ArrayList<T>();
        if (type.isInstance(c)) {
            list.add(type.cast(c));
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                list.addAll(find(child, type));
            }
        }
        return list;
    }

    static void settle() throws Exception {
        // Events are handled in order, so the second empty task also waits for anything queued
        // while the first pass ran.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Opens the history, which compares with the latest revision. */
    static RevisionComparePanel open(Model element) throws Exception {
        // The page on top of the pages stack is the one just opened.
        RevisionComparePanel page = TeamworkHistory.open(element).pages.peek();
        settle();
        // Opening compares against revision 2, the latest saved.
        assertEquals(2, page.revision);
        return page;
    }

    /** Picks the revision in the page's selector. */
    static RevisionComparePanel pick(RevisionComparePanel page, int revision) throws Exception {
        // Selecting a revision in the tree reloads the page for that revision.
        find(page, RevisionTree.class).get(0).setSelectedRevision(revision);
        settle();
        return page;
    }

    static TreeSet<String> rows(RevisionComparePanel page, boolean local) {
        TreeSet<String> rows = new TreeSet<String>();
        for (RevisionList list : find(page, RevisionList.class)) {
            // The loop runs only for lists whose baseline flag equals local, and each row becomes
            // "name kind". A TreeSet makes the comparison independent of row order.
            for (int i = 0; list.baseline == local && i < list.model.getRowCount(); i++) {
                rows.add(list.model.getItem(i).displayName + " " + list.model.getItem(i).kind);
            }
        }
        return rows;
    }

    @Test
    void classShowsRenamedAddedDeletedAndMovedAttributes() throws Exception {
        RevisionComparePanel page = pick(open(project.findElement("order")), 1);
        assertEquals(1, page.revision);
        // Against revision 1, the local list holds the moved email, the renamed orderDate and the
        // new status. The revision list holds the old name date and the deleted total.
        assertEquals(new TreeSet<String>(List.of("email M", "orderDate U", "status A")), rows(page, true));
        assertEquals(new TreeSet<String>(List.of("date U", "total D")), rows(page, false));
    }

    @Test
    void packageSummaryRevertsARenamedClassAndDetailsKeepTheRevision() throws Exception {
        RevisionComparePanel page = pick(open(project.getElements().get(0)), 1);
        assertTrue(rows(page, true).contains("Client U"));
        // The id comes from the project rather than the page, so the revert can be checked on the
        // model itself.
        String id = project.getElements().get(0).getChildren().stream().filter(m -> m.getName().equals("Client")).findFirst().get().getId();
        find(page, RevisionList.class).stream().filter(l -> l.baseline).findFirst().get().selectElement(id);
        // Revert on the selected row renames the class back to its name in revision 1.
        find(page, AbstractButton.class).stream().filter(b -> b.getText().equals("Revert")).findFirst().get().doClick();
        assertEquals("Customer", project.findElement(id).getName());
        TeamworkHistory history = (TeamworkHistory) page.controller;
        // Asking for the details of revision 1 pushes a new page for that revision.
        history.showDetails(id, 1);
        settle();
        assertEquals(1, history.pages.peek().revision);
    }

    @Test
    void diagramFlagsItsViewsAndRevertAndRestoreChangeTheProject() throws Exception {
        Diagram d = project.getDiagrams().get(0);
        RevisionComparePanel page = pick(open(d), 1);
        // Flags are drawn in the diagram's own editor; only Client and Item are flagged, since
        // Invoice's view is no longer on the current diagram.
        List<ElementFlag> flags = find(DiagramEditors.findEditor(d.getId()), ElementFlag.class);
        assertEquals(List.of("Client Modified", "Item Moved"), flags.stream().map(f -> f.getView().getElement().getName() + " " + f.getText()).sorted().toList());
        ModifiedFlag modified = (ModifiedFlag) flags.stream().filter(f -> f instanceof ModifiedFlag).findFirst().get();
        // Clicking the modified flag shows a Revert button in the editor, and pressing it renames
        // the model element and saves, so shop.vpp on disk holds "Customer" again.
        modified.getMouseListeners()[0].mouseClicked(null);
        find(DiagramEditors.findEditor(d.getId()), AbstractButton.class).stream().filter(b -> b.getText().equals("Revert")).findFirst().get().doClick();
        assertEquals("Customer", project.findElement(modified.getView().getElement().getId()).getName());
        assertTrue(Files.readString(dir.resolve("shop.vpp")).contains("Customer"));

        // Index 1 of containers is the revision side, where the view of the removed Invoice still
        // appears.
        ViewContainer revisionSide = ((TeamworkHistory) page.controller).containers.get(1);
        RemovedFlag removed = find(revisionSide, RemovedFlag.class).get(0);
        assertEquals("Invoice", removed.getView().getElement().getName());
        // Clicking the removed flag shows a restore flag. Clicking that puts the view back into
        // the project under its old id, and brings back its model element too.
        removed.getMouseListeners()[0].mouseClicked(null);
        find(revisionSide, RestoreFlag.class).get(0).getMouseListeners()[0].mouseClicked(null);
        assertEquals("Invoice", project.findElement(removed.getView().getId()).getName());
        assertNotNull(project.findElement(removed.getView().getElement().getId()));
    }

    @Test
    void missingRevisionGivesTheServerMessageAndKeepsTheOldOne() throws Exception {
        RevisionComparePanel page = pick(open(project.findElement("order")), 1);
        TreeSet<String> rows = rows(page, false);
        // Deleting revision 2's file makes the next pick fail.
        Files.delete(dir.resolve("teamwork/2.vpp"));
        pick(page, 2);
        // After the failure the page stays on revision 1, with the same tree selection and the
        // same rows.
        assertEquals(1, page.revision);
        assertEquals(1, find(page, RevisionTree.class).get(0).getSelection().getRevision());
        assertEquals(rows, rows(page, false));
    }

    /** The messages of the level that the program logs while the work runs. */
    static List<String> logged(Level level, Callable<?> work) throws Exception {
        // Collects the messages of the given level that reach the app.menu logger while the work
        // runs; the finally removes the handler so later tests do not keep collecting.
        List<String> messages = new ArrayList<String>();
        Handler h = new Handler() {
            public void publish(LogRecord r) {
                // The levels are compared with ==, so only the exact level is kept and higher
                // levels are skipped.
                if (r.getLevel() == level) {
                    messages.add(r.getMessage());
                }
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger.getLogger("app.menu").addHandler(h);
        try {
            work.call();
        } finally {
            Logger.getLogger("app.menu").removeHandler(h);
        }
        return messages;
    }

    /** The server's messages while the element's history opens, and whether a list still shows "Loading...". */
    static List<String> messagesOnOpen(Model element) throws Exception {
        List<Integer> placeholders = new ArrayList<Integer>();
        // The count of PlaceholderPanel components is taken inside the logged work, after settle,
        // and appended as a last line so one assertion covers both.
        List<String> messages = logged(Level.WARNING, () -> {
            RevisionComparePanel page = TeamworkHistory.open(element).pages.peek();
            settle();
            // add returns true, which gives the Callable a value to return.
            return placeholders.add(find(page, PlaceholderPanel.class).size());
        });
        messages.add("placeholders " + placeholders.get(0));
        return messages;
    }

    @Test
    void elementThatNoRevisionHasOrAMissingServerFolderGivesOneMessageAndAnEmptyList() throws Exception {
        ModelItem ticket = project.getElements().get(0).add(new ModelItem("Class", "Ticket"));
        // An element added after both revisions were saved has no revision, which gives one
        // warning and leaves no placeholder.
        assertEquals(List.of("The teamwork server has no revision of this element", "placeholders 0"), messagesOnOpen(ticket));
        // The files go first and the folder last because Files.delete fails on a folder that is
        // not empty; the message then names the missing folder's path.
        Files.delete(dir.resolve("teamwork/1.vpp"));
        Files.delete(dir.resolve("teamwork/2.vpp"));
        Files.delete(dir.resolve("teamwork"));
        assertEquals(List.of("The teamwork server has no revisions of this project: " + dir.resolve("teamwork") + " is missing", "placeholders 0"),
                messagesOnOpen(project.findElement("order")));
    }
}
