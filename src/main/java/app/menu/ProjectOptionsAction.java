/*
 * Menu action that opens the project options dialog through the tool controller; it is available
 * whenever a project is opened, with no option flag involved.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ProjectOptionsAction extends MenuAction {
  public ProjectOptionsAction() {
    super(Messages.getInstance().getText("Project Options..."),
          Icons.getIcon("icons/toolbar/empty.gif"));
    setMnemonicChar('P');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isProjectOpened())
      return false;
    return true;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openProjectOptions();
  }
}
