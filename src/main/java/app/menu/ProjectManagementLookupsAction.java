/*
 * Menu action that opens the project management look-ups tool. It is available only with an
 * editable model and FeatureOptions.projectManagementLookups set, a FeatureOptions flag where most
 * actions here check DiagramOptions.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ProjectManagementLookupsAction extends MenuAction {
  public ProjectManagementLookupsAction() {
    super(Messages.getInstance().getText("Project Management Look-ups..."),
          Icons.getIcon("icons/toolbar/empty.gif"));
    setMnemonicChar('L');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;
    if (!FeatureOptions.projectManagementLookups)
      return false;
    return true;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openProjectManagementLookups();
  }
}
