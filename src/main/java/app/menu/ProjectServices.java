/*
 * One shared instance owns one Session, which answers both as project information and as importer.
 * Importing loads another project file and appends its top-level elements and copies of its
 * diagrams to the project open in ProjectManager2. It then records the file path and calls
 * changed, so the result is saved and announced.
 */
package app.menu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The services of the open project's session.
 */
public class ProjectServices {

    private static final ProjectServices instance = new ProjectServices();

    private final Session session = new Session();

    public static ProjectServices getInstance() {
        return instance;
    }

    public Session getSession() {
        return session;
    }

    /**
     * The working session. It is its own project information (the project files brought in so far)
     * and its own importer, which brings another project file's model and diagrams into the open
     * project.
     */
    public static class Session {

        private final List<String> openedPaths = new ArrayList<String>();

        public Session getProjectInfo() {
            return this;
        }

        public Session getImporter() {
            return this;
        }

        public String[] getOpenedProjectPaths() {
            // Returns a new array, so changing it leaves the recorded paths alone.
            return openedPaths.toArray(new String[openedPaths.size()]);
        }

        /** Asks for a project file and brings it in. */
        public void importProject() throws IOException {
            JFileChooser fc = new JFileChooser(CurrentFolder.getInstance().getDirectory());
            fc.setFileFilter(new FileNameExtensionFilter(Messages.getInstance().format("{0} Project", new String[]{ProductInfo.productName}), "vpp"));
            if (fc.showOpenDialog(ProjectManager2.getInstance().getMainFrame()) == JFileChooser.APPROVE_OPTION) {
                // The chosen directory is stored before importing, so the next dialog starts there
                // even when the import fails.
                CurrentFolder.getInstance().setDirectory(fc.getCurrentDirectory());
                importProject(fc.getSelectedFile());
            }
        }

        /** Adds the project file's elements and diagrams to the open project. */
        public void importProject(File file) throws IOException {
            Project from = Project.load(file);
            // A project must be open, or the calls on to below fail.
            Project to = ProjectManager2.getInstance().getProject();
            // Elements are appended as they are, without the merging and replacing that
            // addElements does, so an element with a repeated kind and name becomes a second
            // entry.
            to.getElements().addAll(from.getElements());
            for (Diagram d : from.getDiagrams()) {
                // Each copy takes the next number as its id, counted when it is added, and shares
                // the same element objects as the loaded diagram.
                Diagram copy = new Diagram(String.valueOf(to.getDiagrams().size() + 1), d.getKind(), d.getName());
                copy.getElements().addAll(d.getElements());
                to.getDiagrams().add(copy);
            }
            // The path is recorded only after loading has succeeded, since load throws first on a
            // bad file.
            openedPaths.add(file.getPath());
            to.changed();
        }
    }
}
