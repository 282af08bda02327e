/*
 * One shared instance holds the current project and the main window. open loads or creates a
 * project and hands it to setProject, which closes all diagram components, subscribes to the
 * project's changes and announces the switch. Every change to the project and every switch reaches
 * this manager's listeners and then refreshes all menu actions.
 */
package app.menu;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Holds the open project and the main window.
 */
public class ProjectManager2 {

    private static final ProjectManager2 instance = new ProjectManager2();

    private Project project;
    private Frame mainFrame;
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

    public static ProjectManager2 getInstance() {
        return instance;
    }

    public Project getProject() {
        return project;
    }

    /** The path of the open project's file, or null. */
    public String getProjectPath() {
        return project == null || project.getFile() == null ? null : project.getFile().getPath();
    }

    public Frame getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(Frame frame) {
        mainFrame = frame;
    }

    /**
     * Opens the project file, or starts a new project that is kept in it when the file does not
     * exist yet.
     */
    public Project open(File file) throws IOException {
        Project p;
        if (file.exists()) {
            p = Project.load(file);
        } else {
            // Only a trailing .vpp is removed, so "demo.vpp" names the project demo while
            // "demo.txt" keeps its full name; the new project is saved at once so that the file
            // exists.
            String name = file.getName().replaceFirst("\\.vpp$", "");
            p = new Project(name, file);
            p.save(file);
        }
        setProject(p);
        return p;
    }

    /**
     * p must not be null, since its listener is registered right away.
     */
    public void setProject(Project p) {
        project = p;
        DiagramComponents.getInstance().closeAll();
        p.addChangeListener(e -> projectChanged());
        projectChanged();
    }

    /** Listens to the open project, whichever it is, and to its replacement. */
    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }

    private void projectChanged() {
        // A copy of the list is iterated so a listener may change the registrations; the menus are
        // refreshed after all listeners have run.
        for (ChangeListener l : new ArrayList<ChangeListener>(listeners)) {
            l.stateChanged(new ChangeEvent(this));
        }
        MenuAction.refreshAll();
    }
}
