/*
 * Menu action that copies the open project's file to a location the user chooses. The action is
 * enabled only while the project path names an existing file. On use it checks ExportGuard, asks
 * ProjectExporter for a target, and forces a ".vpp" extension. It then runs the export, showing an
 * error dialog when the export returns false and reporting any exception to ErrorLog.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JFrame;

public class ExportProjectAction extends MenuAction {

    public ExportProjectAction() {
        super(Messages.getInstance().format("Export {0} Project", new String[]{ProductInfo.productName}), Icons.getIcon("icons/toolbar/Export.png"));
    }

    public static Icon exportIcon() {
        return Icons.getIcon("icons/eclipse/Export.gif");
    }

    @Override
    protected boolean checkEnabled() {

        // A path that is null or that points to a file no longer on disk disables the action.
        if (ProjectManager2.getInstance().getProjectPath() != null && new File(ProjectManager2.getInstance().getProjectPath()).exists()) {
            return true;
        } else {
            return false;
        }
    }

    protected void perform(ActionEvent e) {
        try {
            // When the guard refuses, the method returns before any dialog is shown.
            if (!ExportGuard.canExport()) {
                return;
            }
            File savefile_ = ProjectExporter.chooseTarget(new File(""), (JFrame) ProjectManager2.getInstance().getMainFrame());
            // A null target means no file was chosen, and nothing is exported.
            if (savefile_ != null) {
                String new_path = ProjectManager2.getInstance().getProjectPath();
                File file = new File(new_path);
                ProjectExporter obj_export = new ProjectExporter();
                String des = savefile_.getAbsolutePath();
                // The check ignores case, so "backup" becomes "backup.vpp" while "Backup.VPP" is
                // left as it is.
                if (!des.toLowerCase().endsWith(".vpp")) {
                    des += ".vpp";
                }
                if (!obj_export.export(file, new File(des))) {
                    MessageDialogs.showError("CopyFailed make sure all path is correct");
                }
            }
        } catch (Exception ee) {
            ErrorLog.report(ee);
        }
    }
}
