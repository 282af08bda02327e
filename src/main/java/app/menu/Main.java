/*
 * Starts the application. It sets the look and feel, then start() opens or creates the project and
 * installs the File, View and Modeling menus and the toolbars. Only after that does main build the
 * window on the event thread, because createWindow() reads the project's name and the menu and
 * toolbar folders that start() filled. If the named project cannot be opened, the user sees the
 * error and start() runs again with an untitled project.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.NoSuchFileException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.openide.awt.MenuBar;
import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;

/**
 * The program's start. It installs the look and feel, opens the project file named on the command
 * line (made new when it does not exist) or a new project without a file, installs the File, View
 * and Modeling menus and the toolbars into the configuration file system and shows the main window
 * over them.
 */
public class Main {

    /**
     * A single menu system, shared by start() and every menu installer.
     */
    static final MenuSystem menuSystem = new MenuSystem();

    public static void main(String[] args) throws Exception {
        LookAndFeelManager.captureCurrentLookAndFeel();
        LookAndFeelManager.installLookAndFeel();
        try {
            // The first argument, if any, names the project file; any further arguments are
            // ignored.
            start(args.length > 0 ? new File(args[0]) : null);
        } catch (IOException e) {
            // A missing file gets a readable prefix in front of the exception's message. Opening
            // happens before any menu is installed, so the retry below is the first install.
            MessageDialogs.showError(e instanceof NoSuchFileException ? "No such file or folder: " + e.getMessage() : e.getMessage());
            // If this retry throws too, the exception leaves main and no window is shown.
            start(null);
        }
        SwingUtilities.invokeLater(() -> createWindow().setVisible(true));
    }

    /** Opens the project and installs the menus and toolbars. */
    static void start(File projectFile) throws IOException {
        if (projectFile != null) {
            ProjectManager2.getInstance().open(projectFile);
        } else {
            // A project without a file, named "Untitled".
            ProjectManager2.getInstance().setProject(new Project("Untitled", null));
        }
        DataFolder file = menuSystem.getMenuFolder("File");
        menuSystem.install(file, "ImportProject", new ImportProjectAction(null));
        menuSystem.install(file, "ExportProject", new ExportProjectAction());
        DataFolder imports = DataFolder.create(file, "Import");
        // The NetBeans position attribute orders entries, smaller first: the Import submenu is at
        // 3 within File, File is at 1 and View at 3 in the menu bar.
        imports.getPrimaryFile().setAttribute("position", Integer.valueOf(3));
        menuSystem.install(imports, importEntries());
        file.getPrimaryFile().setAttribute("position", Integer.valueOf(1));
        new ViewMenuInstaller().buildMenu(menuSystem);
        menuSystem.getMenuFolder("View").getPrimaryFile().setAttribute("position", Integer.valueOf(3));
        new ModelingMenuInstaller().buildMenu(menuSystem);
        ToolbarManager.getInstance().populate();
    }

    /** The Import submenu of the File menu: the model imports, each enabled by its own rule. */
    static MenuEntryList importEntries() {
        MenuEntryList entries = new MenuEntryList();
        entries.add(new MenuEntry(ImportXmiAction.class));
        entries.add(new MenuEntry(ImportXmlAction.class));
        entries.add(new MenuEntry(ImportXpdlAction.class));
        entries.add(new MenuEntry(ImportVisioAction.class));
        entries.add(new MenuEntry(ImportVisualUmlAction.class));
        entries.add(new MenuEntry(ImportTextBasedSequenceDiagramAction.class));
        return entries;
    }

    /** The main window: the menu bar over "Menu", the toolbars of "Toolbars" and the diagram area. */
    static JFrame createWindow() {
        // The title reads the current project, so start() must have set one.
        JFrame frame = new JFrame(ProductInfo.productName + " - " + ProjectManager2.getInstance().getProject().getName());
        frame.setJMenuBar(new MenuBar(DataFolder.findFolder(FileUtil.getConfigFile(MenuSystem.MENU_FOLDER))));
        JPanel toolbars = new JPanel(new GridLayout(0, 1));
        ToolbarPool pool = ToolbarPool.getDefault();
        // Blocks until the pool has loaded its toolbars, so the loop below sees every one.
        pool.waitFinished();
        for (Toolbar t : pool.getToolbars()) {
            toolbars.add(t);
        }
        frame.add(toolbars, BorderLayout.NORTH);
        frame.add(DiagramComponents.getInstance().getArea(), BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(1280, 760);
        // Registers the frame as the main window before it is shown.
        ProjectManager2.getInstance().setMainFrame(frame);
        return frame;
    }
}
