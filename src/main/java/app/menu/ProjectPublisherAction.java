/*
 * Menu action that opens the project publisher through the tool controller, available when
 * DiagramOptions.projectPublisher is set and a project is opened; an editable model is not
 * required.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ProjectPublisherAction extends MenuAction {
  public ProjectPublisherAction() {
    super(Messages.getInstance().getText("Project Publisher..."),
          Icons.getIcon("icons/VPUML/toolbar/ProjectPublisher.png"));
    setMnemonicChar('B');
  }

  protected boolean isAvailable() {
    return DiagramOptions.projectPublisher &&
        IdeState.getInstance().isProjectOpened();
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openProjectPublisher();
  }
}
