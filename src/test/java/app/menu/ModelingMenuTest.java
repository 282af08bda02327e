/*
 * Tests the Modeling menu as ModelingMenuInstaller hands it to a MenuSystem, which here only
 * records each entry's class; separators appear as JSeparator. Before each test a project is
 * opened at a temp path through ProjectManager2. The other tests use that project for actions,
 * export and import. Shared singletons and static flags are changed in places (PreferenceStore,
 * FeatureOptions, DiagramOptions, AutoSync, CurrentFolder, UIManager) and are put back afterwards,
 * because tests share them. The built-in look and feel is checked for its theme-based defaults.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;

/**
 * The Modeling menu and its tools, project export and import, the look and feel.
 */
class ModelingMenuTest {

    @TempDir
    Path dir;

    @BeforeEach
    void newProject() throws Exception {
        // No file exists at this path yet; the opened project has one diagram, Use Case Diagram1,
        // which the export and import tests count on.
        ProjectManager2.getInstance().open(dir.resolve("p.vpp").toFile());
    }

    /** Installs the Modeling menu into a builder that keeps what it is given. */
    private static List<Class<?>> modelingEntries() {
        // Entries from every addEntries call are appended in the order given, so positions in the
        // list follow the menu.
        List<Class<?>> classes = new ArrayList<Class<?>>();
        new ModelingMenuInstaller().install(new MenuSystem() {
            public void addEntries(DataFolder folder, MenuEntryList entries) {
                for (MenuEntry e : entries.getEntries()) {
                    classes.add(e.getEntryClass());
                }
            }
        });
        return classes;
    }

    @Test
    void modelingMenuShowsEachEntryAsItsKeyAndFlagsSay() {
        List<Class<?>> all = modelingEntries();
        // With every option on, the menu has 38 entries counting separators, with fixed first and
        // last entries.
        assertEquals(38, all.size());
        assertEquals(ModelingMenuAction.class, all.get(0));
        assertEquals(AutoSyncAction.class, all.get(all.indexOf(ConfigureRoundTripAction.class) + 1));
        assertEquals(ProjectOptionsAction.class, all.get(all.size() - 1));

        // Hidden menu paths and static option flags decide which entries are built, so they are
        // set here and restored in finally.
        PreferenceStore ps = PreferenceStore.getInstance(true);
        ps.hidden.add("Menu/Tools/Hibernate");
        FeatureOptions.instantReverse = false;
        DiagramOptions.animacian = false;
        DiagramOptions.simulacian = false;
        try {
            List<Class<?>> some = modelingEntries();
            assertFalse(some.contains(HibernateAction.class) || some.contains(InstantReverseAction.class));
            // With both animation entries gone their group leaves no second separator behind.
            int style = some.indexOf(StyleAction.class);
            // The separator before StyleAction stays, but the one that would close the emptied
            // animation group does not.
            assertEquals(JSeparator.class, some.get(style - 1));
            assertNotEquals(JSeparator.class, some.get(style - 2));
            // Hiding the parent path removes the whole menu, not only the entries under it.
            ps.hidden.add("Menu/Tools");
            assertTrue(modelingEntries().isEmpty());
        } finally {
            ps.hidden.remove("Menu/Tools/Hibernate");
            ps.hidden.remove("Menu/Tools");
            FeatureOptions.instantReverse = true;
            DiagramOptions.animacian = true;
            DiagramOptions.simulacian = true;
        }
    }

    @Test
    void entriesFollowTheirOwnRulesAndRunTheirCommands() throws Exception {
        int[] run = {0};
        // logged collects the INFO messages written while the block runs; each enabled action is
        // expected to log exactly one.
        List<String> asked = TeamworkHistoryTest.logged(Level.INFO, () -> {
            for (Class<?> c : modelingEntries()) {
                // Separators are not actions, and the two instant reverse entries are left out of
                // this loop.
                if (c == JSeparator.class || c == InstantReverseAction.class || c == InstantReverseJavaToSequenceAction.class) {
                    continue;
                }
                Object entry = c.getConstructor().newInstance();
                List<Action> actions = new ArrayList<Action>();
                // A submenu contributes the actions of its items; JMenu.getItem gives null for a
                // separator, hence the null check.
                if (entry instanceof JMenu) {
                    for (int i = 0; i < ((JMenu) entry).getItemCount(); i++) {
                        JMenuItem item = ((JMenu) entry).getItem(i);
                        if (item != null) {
                            actions.add(item.getAction());
                        }
                    }
                } else {
                    actions.add((Action) entry);
                }
                for (Action a : actions) {
                    // AutoSyncAction is skipped here because it toggles a shared singleton; it is
                    // run on its own below.
                    if (a.isEnabled() && !(a instanceof AutoSyncAction)) {
                        a.actionPerformed(null);
                        run[0]++;
                    }
                }
            }
            return null;
        });
        assertEquals(run[0], asked.size());
        assertTrue(asked.contains("Instant Generator (Python, start folder null): this tool is not part of this build."));

        // Simulacian needs an active business process diagram; an unset option disables an entry.
        MenuAction simulacian = new SimulacianAction();
        // isEnabled is read after each of these runs, so the entry's state must follow the current
        // state rather than be fixed at construction.
        new cdto().actionPerformed(null);
        assertFalse(simulacian.isEnabled());
        new cdtj().actionPerformed(null);
        assertTrue(simulacian.isEnabled());
        // Switching xmiImport off disables ImportXmiAction; it is switched back at once because
        // the flag is static.
        DiagramOptions.xmiImport = false;
        assertFalse(new ImportXmiAction().isEnabled());
        DiagramOptions.xmiImport = true;

        AutoSyncAction sync = new AutoSyncAction();
        assertTrue(sync.isEnabled());
        // isEnabled is called and its result unused before NAME is read, after which the label
        // must offer to disable.
        sync.actionPerformed(null);
        sync.isEnabled();
        assertEquals("Disable Auto Synchronization", sync.getValue(Action.NAME));
        // Auto sync is turned off again so later tests start with it off.
        AutoSync.getInstance().setEnabled(false);
    }

    @Test
    void exportCopiesTheProjectFileAndRefusesATargetItCannotWrite() throws Exception {
        assertTrue(new ExportProjectAction().isEnabled());
        // After this run ExportGuard allows export of the saved project.
        new cdve().actionPerformed(null);
        assertTrue(ExportGuard.canExport());
        File copy = dir.resolve("copy.vpp").toFile();
        // The exporter copies the project file; the copy loads with the project's single diagram.
        assertTrue(new ProjectExporter().export(new File(ProjectManager2.getInstance().getProjectPath()), copy));
        assertEquals(1, Project.load(copy).getDiagrams().size());
        // A target whose parent folder does not exist gives false.
        assertFalse(new ProjectExporter().export(copy, dir.resolve("missing/copy.vpp").toFile()));
        // A project named Untitled with no file disables export.
        ProjectManager2.getInstance().setProject(new Project("Untitled", null));
        assertFalse(new ExportProjectAction().isEnabled());
    }

    @Test
    void importBringsAnotherProjectInOnce() throws Exception {
        File other = dir.resolve("other.vpp").toFile();
        // The file is tab-separated: element lines give depth, kind and name, and diagram lines
        // give id, kind and name.
        Files.writeString(other.toPath(), "project\tother\nelement\t0\tClass\tCustomer\ndiagram\t1\tClass Diagram\tCustomers\n");
        new cdve().actionPerformed(null);
        ImportProjectAction action = new ImportProjectAction(null);
        assertTrue(action.isEnabled());
        // The import appends the other project's class and diagram; the diagram's id 1 from the
        // file becomes 2 in the current project.
        ProjectServices.getInstance().getSession().importProject(other);
        Project p = ProjectManager2.getInstance().getProject();
        assertEquals("[Class Customer]", p.getElements().toString());
        assertEquals(List.of("Use Case Diagram1", "Customers"), p.getDiagrams().stream().map(Diagram::getName).toList());
        assertEquals("2", p.getDiagrams().get(1).getId());

        // Not enabled when the current folder is the open project's own folder.
        CurrentFolder.getInstance().setDirectory(dir.toFile());
        assertFalse(action.isEnabled());
        // The folder goes back to the user's home so later tests do not see the project's folder.
        CurrentFolder.getInstance().setDirectory(new File(System.getProperty("user.home")));
    }

    @Test
    void builtInLookAndFeelTakesTheThemeAndCustomizers() throws Exception {
        // The look and feel is global to the JVM, so the old one is kept and restored in finally.
        Object before = UIManager.getLookAndFeel();
        try {
            LookAndFeelManager.captureCurrentLookAndFeel();
            LookAndFeelManager.installLookAndFeel();
            assertTrue(UIManager.getLookAndFeel() instanceof azyh);
            Theme theme = azyh.getInstance().getTheme();
            assertEquals(theme.getControlFont(), UIManager.getFont("Button.font"));
            assertEquals(theme.getTextColor(), UIManager.getColor("TitledBorder.titleColor"));
            // The control colour is a fixed value, while the font and title colour come from the
            // theme.
            assertEquals(java.awt.Color.decode("#EFEBE7"), UIManager.getColor("control"));
            assertEquals(azzq.class.getName(), UIManager.getString("ButtonUI"));
            // Creating components proves the registered UI delegates, such as the ButtonUI named
            // above, can be built.
            assertNotNull(new JButton("x").getUI());
            assertNotNull(new javax.swing.JFileChooser().getUI());
            // Text fields edit with the usual keys, and the file chooser has its labels.
            assertEquals("delete-previous", new javax.swing.JTextField().getInputMap().get(javax.swing.KeyStroke.getKeyStroke("BACK_SPACE")));
            assertEquals("File Name:", UIManager.getString("FileChooser.fileNameLabelText"));
        } finally {
            UIManager.setLookAndFeel((javax.swing.LookAndFeel) before);
        }
    }
}
