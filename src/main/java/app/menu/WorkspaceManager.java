/*
 * A singleton that answers workspace questions from ProjectManager2; a project counts as open
 * whenever ProjectManager2 holds one.
 */
package app.menu;

import java.io.File;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

/**
 * The workspace's view of the open project.
 */
public class WorkspaceManager {

    private static final WorkspaceManager instance = new WorkspaceManager();

    public static WorkspaceManager getInstance() {
        return instance;
    }

    public boolean isProjectOpen() {
        return ProjectManager2.getInstance().getProject() != null;
    }

    /** The folder of the open project's file, or null. */
    public FileObject getProjectFolder() {
        String path = ProjectManager2.getInstance().getProjectPath();
        // Makes the project path absolute, takes its parent folder, normalizes it and converts it
        // to a FileObject. The project file's containing directory is what comes back.
        return path == null ? null : FileUtil.toFileObject(FileUtil.normalizeFile(new File(path).getAbsoluteFile().getParentFile()));
    }
}
