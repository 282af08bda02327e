/*
 * A scroll pane in the diagram area whose file name comes from the project manager, not from the
 * diagram it shows.
 */
package vpsdenb.component;

import java.awt.Component;

import javax.swing.JScrollPane;

import app.menu.ProjectManager2;

/**
 * A component of the diagram area that shows a diagram kept in the project's file.
 */
public class DiagramComponent extends JScrollPane {

    public DiagramComponent(Component view) {
        super(view);
    }

    /** The path of the file the diagram is kept in, or null when the project has no file. */
    public String getFileName() {
        // Every instance returns the same project path, so two components never report different
        // files.
        return ProjectManager2.getInstance().getProjectPath();
    }
}
