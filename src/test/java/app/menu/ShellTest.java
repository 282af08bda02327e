/*
 * Drives the application shell through the project shared by ProjectManager2 and the singletons
 * that track the active diagram. Main.start installs menus and toolbars into layer folders, and
 * instances turns those folder entries into live objects. The tests then run the actions and check
 * the project, the file on disk, panes and the active editor. activeEditor follows the component
 * that DiagramComponents reports as active to its DiagramEditor, so it needs a diagram to be open.
 * Tests that do not call Main.start rely only on the new project set before each one.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JTree;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;

/**
 * The program's shell from its start: menus, toolbars, new diagrams, zoom, view toggles, panes.
 */
class ShellTest {

    @TempDir
    Path dir;

    @BeforeEach
    void newProject() {
        // Every test starts from a new project named Test, because the project and the diagram
        // state live in shared instances.
        ProjectManager2.getInstance().setProject(new Project("Test", null));
    }

    /**
     * Reads the entries of a layer folder in their declared order and creates each one's instance
     * through its InstanceCookie, so the list holds the real menus, separators and actions; the
     * folder must exist.
     */
    private static List<Object> instances(String folder) throws Exception {
        List<Object> list = new ArrayList<Object>();
        for (FileObject fo : FileUtil.getOrder(List.of(FileUtil.getConfigFile(folder).getChildren()), false)) {
            list.add(DataObject.find(fo).getLookup().lookup(InstanceCookie.class).instanceCreate());
        }
        return list;
    }

    private static DiagramEditor activeEditor() {
        return DiagramEditors.findEditor(DiagramComponents.getInstance().getActiveComponent().getDiagramId());
    }

    @Test
    void startInstallsViewMenuAndToolbarsWhoseEntriesRun() throws Exception {
        File vpp = dir.resolve("p.vpp").toFile();
        // Starting with a project file writes that file, which the next line checks.
        Main.start(vpp);
        assertTrue(vpp.exists());
        List<Object> view = instances("Menu/View");
        // The View menu's entries in order, compared by class; each separator is a plain
        // JSeparator.
        assertEquals(List.of(cebf.class, javax.swing.JSeparator.class, ceay.class, ceba.class, javax.swing.JSeparator.class, cebb.class, cean.class,
                javax.swing.JSeparator.class, cebh.class, javax.swing.JSeparator.class, ceas.class, javax.swing.JSeparator.class),
                view.stream().map(Object::getClass).toList());
        // The first entry is a submenu with 11 items, and the ninth entry is a submenu with 4.
        assertEquals(11, ((JMenu) view.get(0)).getItemCount());
        assertEquals(4, ((JMenu) view.get(8)).getItemCount());
        List<Object> diagrams = instances("Toolbars/VP-UML New Diagram");
        assertEquals(55, diagrams.size());
        assertEquals(2, instances("Toolbars/VP-UML Update").size());
        List<Object> zoom = instances("Toolbars/VP-UML Zoom and Alignment");
        assertEquals(ZoomInAction.class, zoom.get(1).getClass());

        // Each new-diagram button adds a diagram of its kind and shows it.
        for (Object o : diagrams) {
            ((Action) o).actionPerformed(null);
        }
        // After every button has run, the project holds one diagram per button in button order,
        // with the last one shown being the Brainstorm kind. Reloading the file also gives all 55,
        // so the new diagrams reach the saved file.
        Project p = ProjectManager2.getInstance().getProject();
        assertEquals(55, p.getDiagrams().size());
        assertEquals("Use Case Diagram", p.getDiagrams().get(0).getKind());
        assertEquals("Brainstorm", ViewContext.getInstance().getCurrent().getKind());
        assertEquals(55, Project.load(vpp).getDiagrams().size());

        // The zoom select sets the active diagram's zoom.
        cecm select = (cecm) zoom.get(5);
        // Choosing "200%" in the zoom select sets the active editor's zoom to 2.0.
        select.setSelectedItem("200%");
        assertEquals(2.0, activeEditor().getZoom(), 1e-9);
    }

    @Test
    void zoomActionsChangeTheActiveDiagramAndNeedOne() {
        // With no diagram open, none of the four zoom actions is enabled.
        MenuAction[] zoom = {new ZoomInAction(), new ZoomOutAction(), new Zoom100Action(), new ZoomToRegionAction()};
        for (MenuAction a : zoom) {
            assertFalse(a.isEnabled());
        }
        // Once cdto has run, all four are enabled, so they follow whether a diagram is active.
        new cdto().actionPerformed(null);
        for (MenuAction a : zoom) {
            assertTrue(a.isEnabled());
        }
        zoom[0].actionPerformed(null);
        // One zoom-in step raises 1.0 to 1.1.
        assertEquals(1.1, activeEditor().getZoom(), 1e-9);
        // Twenty zoom-out steps are more than enough, and the zoom stops at DiagramEditor.MIN_ZOOM
        // instead of going lower.
        for (int i = 0; i < 20; i++) {
            zoom[1].actionPerformed(null);
        }
        assertEquals(DiagramEditor.MIN_ZOOM, activeEditor().getZoom(), 1e-9);
        zoom[2].actionPerformed(null);
        assertEquals(1.0, activeEditor().getZoom(), 1e-9);
        // With a viewport of 215 by 165, zoom to region gives 0.5.
        DiagramComponents.getInstance().getActiveComponent().getViewport().setExtentSize(new java.awt.Dimension(215, 165));
        zoom[3].actionPerformed(null);
        assertEquals(0.5, activeEditor().getZoom(), 1e-9);
    }

    @Test
    void viewTogglesFlipTheirFlagAndRelabel() {
        MenuAction grid = new cebb();
        MenuAction resource = new ceay();
        MenuAction extra = new ceba();
        // The grid toggle is disabled until cdve has run.
        assertFalse(grid.isEnabled());
        new cdve().actionPerformed(null);
        grid.actionPerformed(null);
        resource.actionPerformed(null);
        extra.actionPerformed(null);
        assertTrue(activeEditor().isGridVisible());
        ViewOptions vo = ViewContext.getInstance().getCurrent().getViewOptions();
        assertTrue(vo.isResourceCentric() && vo.isShowExtraResource());
        // Each toggle's label names its next action, so once turned on it offers to hide or to
        // disable.
        assertEquals("Hide Grid", grid.getValue(Action.NAME));
        assertEquals("Disable Resource Centric", resource.getValue(Action.NAME));
        assertEquals("Hide Extra Resource", extra.getValue(Action.NAME));
        // A second click turns the grid off and restores the first label.
        grid.actionPerformed(null);
        assertFalse(activeEditor().isGridVisible());
        assertEquals("Show Grid", grid.getValue(Action.NAME));
    }

    @Test
    void modelExplorerListsTheProjectAndOtherPanesNameThemselves() {
        // The rows expected below include Sequence Diagram1 under Diagrams, although the test
        // itself adds no diagram.
        new cduv().actionPerformed(null);
        ModelItem c = new ModelItem("Class", "Order");
        c.add(new ModelItem("Attribute", "id"));
        // The elements are added after the pane exists, and they still appear in the tree, so the
        // tree follows changes to the project.
        ProjectManager2.getInstance().getProject().addElements(List.of(c));
        JTree tree = TeamworkHistoryTest.find(PaneRegistry.getInstance().findPane("Model Explorer"), JTree.class).get(0);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < tree.getRowCount(); i++) {
            rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
        }
        assertEquals(List.of("Test", "Model", "Class Order", "Attribute id", "Diagrams", "Sequence Diagram1"), rows);
        assertEquals("Stencil", PaneRegistry.getInstance().findPane("Stencil").getDisplayName());
        assertTrue(new StencilAction().isEnabled());
    }

    @Test
    void projectFileKeepsElementsAndDiagrams() throws Exception {
        File f = dir.resolve("m.vpp").toFile();
        // The project is opened on the file, and after changed() the load below finds the new
        // contents there.
        Project p = ProjectManager2.getInstance().open(f);
        ModelItem pkg = new ModelItem("Package", "shop");
        pkg.add(new ModelItem("Class", "Order")).add(new ModelItem("Operation", "total()"));
        ModelItem item = pkg.add(new ModelItem("Class", "Item"));
        item.setProperty("abstract", "true");
        // A tab, a newline and a backslash in the documentation must survive the save and load
        // round trip.
        item.setDocumentation("An item\tof an\norder \\ line");
        item.getStereotypes().add("entity");
        item.getTaggedValues().put("table", "ITEM");
        p.addElements(List.of(pkg, new ModelItem("Class", "Top")));
        p.addDiagram("Class Diagram").getElements().add(new ModelItem("Class", "Order"));
        p.changed();
        // Loading names the project after the file's base name and keeps element order, nesting
        // and diagram contents.
        Project q = Project.load(f);
        assertEquals("m", q.getName());
        assertEquals("[Package shop, Class Top]", q.getElements().toString());
        assertEquals("[Class Order, Class Item]", q.getElements().get(0).getChildren().toString());
        assertEquals("[Operation total()]", q.getElements().get(0).getChildren().get(0).getChildren().toString());
        assertEquals("[Class Order]", q.getDiagrams().get(0).getElements().toString());
        // Looked up by id, the item read back has its owner set and keeps its property,
        // documentation, stereotype and tagged value.
        ModelItem read = q.findElement(item.getId());
        assertEquals("shop", read.getOwner().getName());
        assertEquals("true", read.getProperty("abstract"));
        assertEquals(item.getDocumentation(), read.getDocumentation());
        assertEquals(List.of("entity"), read.getStereotypes());
        assertEquals("ITEM", read.getTaggedValues().get("table"));
        // A file that is not a project fails to load with an IOException.
        Files.writeString(f.toPath(), "not a project");
        assertThrows(java.io.IOException.class, () -> Project.load(f));
    }

    @Test
    void fileImportSubmenuHoldsTheSixImportsEachEnabledByItsOwnRule() throws Exception {
        Main.start(dir.resolve("i.vpp").toFile());
        List<Object> imports = instances("Menu/File/Import");
        // The six import actions in their menu order.
        assertEquals(List.of(ImportXmiAction.class, ImportXmlAction.class, ImportXpdlAction.class, ImportVisioAction.class,
                ImportVisualUmlAction.class, ImportTextBasedSequenceDiagramAction.class), imports.stream().map(Object::getClass).toList());
        Action visualUml = (Action) imports.get(4);
        assertTrue(visualUml.isEnabled());
        // Turning off the static visualUmlImport option disables only the Visual UML import, and
        // the XMI import stays enabled. The finally restores the option because it is shared by
        // every test.
        DiagramOptions.visualUmlImport = false;
        try {
            assertFalse(visualUml.isEnabled());
            assertTrue(((Action) imports.get(0)).isEnabled());
        } finally {
            DiagramOptions.visualUmlImport = true;
        }
    }

    @Test
    void diagramChosenInModelExplorerOpensAndBecomesActive() {
        Project p = ProjectManager2.getInstance().getProject();
        p.addDiagram("Class Diagram");
        Diagram second = p.addDiagram("Use Case Diagram");
        JTree tree = TeamworkHistoryTest.find(PaneRegistry.getInstance().findPane("Model Explorer"), JTree.class).get(0);
        // The last row is the diagram added last, so opening it makes second the active component.
        tree.setSelectionRow(tree.getRowCount() - 1);
        tree.getActionMap().get("openDiagram").actionPerformed(null);
        assertEquals(second.getId(), DiagramComponents.getInstance().getActiveComponent().getDiagramId());
        // Zoom now acts on the diagram just opened.
        new ZoomInAction().actionPerformed(null);
        assertTrue(activeEditor().getZoom() > 1.0);
    }
}
