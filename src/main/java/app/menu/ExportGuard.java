/*
 * Allows an export only after the open project has been written to its project path. If the write
 * fails, the user sees the error text and the export is refused.
 */
package app.menu;

import java.io.File;
import java.io.IOException;

/**
 * Lets an export start only once the open project is saved to its file, so the copy holds it all.
 */
public class ExportGuard {

    public static boolean canExport() {
        Project p = ProjectManager2.getInstance().getProject();
        try {
            // Writes the whole project to its file before an export is allowed to begin.
            p.save(new File(ProjectManager2.getInstance().getProjectPath()));
            return true;
        } catch (IOException e) {
            MessageDialogs.showError(e.getMessage());
            return false;
        }
    }
}
