/*
 * Menu item that runs one named generator directly, using the same source-root lookup as the
 * instant generator dialog action. The constructor's generatorName serves both as the message key
 * for the label and, unchanged, as the name handed to runInstantGenerator. Availability matches
 * the dialog action: the instantGenerator option plus an editable model.
 */
package app.menu;

import java.awt.event.ActionEvent;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.openide.filesystems.FileObject;

public class InstantGeneratorItemAction extends MenuAction {
  public InstantGeneratorItemAction(String generatorName) {
    super(Messages.getInstance().getText(generatorName),
          Icons.getIcon("icons/toolbar/empty.gif"));
    itemName = generatorName;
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
      // Lookup failures are logged and the generator still runs, with cd null or set to the last
      // root found before the failure.
      ErrorLog.log(ex);
    }
    ActionDispatcher.getInstance().getController().getToolActions().runInstantGenerator(cd, itemName);
  }

  /**
   * Untranslated generator name, kept apart from the translated label.
   */
  private final String itemName;
}
