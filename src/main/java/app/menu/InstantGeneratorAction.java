/*
 * Menu action that opens the instant generator and passes it the path of a java source root. That
 * root belongs to the project owning the selected file, or the current folder when nothing is
 * selected. Availability needs DiagramOptions.instantGenerator and an editable model. The path is
 * found through the NetBeans project API and may end up null, which is still passed on to
 * openInstantGenerator.
 */
package app.menu;

import java.awt.event.ActionEvent;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.openide.filesystems.FileObject;

public class InstantGeneratorAction extends MenuAction {
  public InstantGeneratorAction() {
    super(Messages.getInstance().getText("Instant Generator..."),
          Icons.getIcon("icons/VPUML/toolbar/InstantGenerator.png"),
          true);
    setMnemonicChar('I');
  }

  protected boolean isAvailable() {
    if (!DiagramOptions.instantGenerator)
      return false;
    return IdeState.getInstance().isModelEditable();
  }

  protected void performAction(ActionEvent e) {
    String cd = null;
    try {
      FileObject fo = IdeState.getInstance().getSelectedFileObject();
      if (fo == null) {
        fo = CurrentFolder.getInstance().getFileObject();
      }
      if (fo != null) {
        Project currentProject = ProjectManager.getDefault().findProject(fo);
        Sources s = ProjectUtils.getSources(currentProject);
        SourceGroup[] sg = s.getSourceGroups("java");

        // the root folder of the last java source group wins
        int length = (sg == null ? 0 : sg.length);
        for (int i = 0; i < length; i++) {
          FileObject myFileObject = sg[i].getRootFolder();
          if (null != myFileObject) {
            cd = myFileObject.getPath();
          }
        }
      }
    } catch (Exception ex) {
      // Any failure in the lookup is logged rather than shown, and the generator still opens with
      // whatever cd held at that point: null if no root had been reached.
      ErrorLog.log(ex);
    }
    ActionDispatcher.getInstance().getController().getToolActions().openInstantGenerator(cd);
  }
}
