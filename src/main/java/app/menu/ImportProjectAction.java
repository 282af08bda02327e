/*
 * Menu action that imports a project. It is enabled only when a project path is set, that path is
 * not among the session's opened project paths, and the current folder is known and differs from
 * the open project's folder. When used with a project present, it either hands the import to the
 * session importer, if a workspace project is open, or runs an ImportProjectRunner around the
 * VPSDEAction given at construction.
 */
package app.menu;

import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

import org.openide.filesystems.FileObject;

public class ImportProjectAction extends MenuAction {

    /**
     * Delegate passed to ImportProjectRunner when no workspace project is open.
     */
    private final VPSDEAction importAction;

    public ImportProjectAction(VPSDEAction importAction) {
        super(Messages.getInstance().format("Import {0} Project", new String[]{ProductInfo.productName}), Icons.getIcon("icons/toolbar/Import.png"));
        this.importAction = importAction;
    }

    @Override
    protected boolean checkEnabled() {
        String[] paths;
        String new_path;
        if (ProjectManager2.getInstance().getProjectPath() == null) {
            return false;
        }
        new_path = ProjectManager2.getInstance().getProjectPath();
        // When ProjectServices or its session is missing, the path and folder checks are skipped
        // and the action stays enabled, as long as a project path exists.
        if (ProjectServices.getInstance() != null && ProjectServices.getInstance().getSession() != null) {
            paths = ProjectServices.getInstance().getSession().getProjectInfo().getOpenedProjectPaths();
            if (new_path != null && paths != null) {
                for (String path : paths) {
                    // A project path that matches any opened path exactly, compared as a string,
                    // disables the action.
                    if (new_path.equals(path)) {
                        return false;
                    }
                }

            }
            FileObject fo = CurrentFolder.getInstance().getFolder();
            // Without a current folder there is nothing to import into.
            if (fo == null) {
                return false;
            }
            if (WorkspaceManager.getInstance().isProjectOpen()) {
                if (fo.equals(WorkspaceManager.getInstance().getProjectFolder())) {
                    return false;
                }
            }

        }
        return true;
    }

    @Override
    protected void perform(ActionEvent e) {
        try {
            // Nothing happens when no project is loaded; any exception from either import route is
            // only logged.
            if (ProjectManager2.getInstance().getProject() != null) {
                if (WorkspaceManager.getInstance().isProjectOpen()) {
                    ProjectServices.getInstance().getSession().getImporter().importProject();
                } else {
                    new ImportProjectRunner(importAction).actionPerformed(e);
                }
            }

        } catch (Exception e1) {
            ErrorLog.log(e1);
        }
    }

    public static Icon importIcon() {
        return Icons.getIcon("icons/eclipse/Import.gif");
    }
}
