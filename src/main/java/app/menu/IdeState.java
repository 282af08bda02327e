/*
 * A shared object that answers what commands may do now. It asks the workspace and project
 * managers on each call, so nothing is cached.
 */
package app.menu;

import org.openide.filesystems.FileObject;

/**
 * What the commands may do now: whether a project is open and whether its model can be changed.
 */
public class IdeState {

    private static final IdeState instance = new IdeState();

    public static IdeState getInstance() {
        return instance;
    }

    public boolean isProjectOpened() {
        return WorkspaceManager.getInstance().isProjectOpen();
    }

    /** A project is open and its file, if it has one, can be written. */
    public boolean isModelEditable() {
        // The && makes sure getProject is only called once a project is known to be open.
        return isProjectOpened() && !ProjectManager2.getInstance().getProject().isReadOnly();
    }

    /** The file selected in the host IDE; the desktop program has none. */
    public FileObject getSelectedFileObject() {
        // Always null, so callers must handle having no selected file.
        return null;
    }
}
