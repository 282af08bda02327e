/*
 * Menu action that opens use case scheduling through the tool controller; it needs an editable
 * model and both the DiagramOptions and FeatureOptions useCaseScheduling flags.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class UseCaseSchedulingAction extends MenuAction {
  public UseCaseSchedulingAction() {
    super(Messages.getInstance().getText("Use Case Scheduling..."),
          Icons.getIcon("icons/VPUML/diagram/UseCaseScheduling.png"));
    setMnemonicChar('U');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;

    return (DiagramOptions.useCaseScheduling &&
            FeatureOptions.useCaseScheduling);
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openUseCaseScheduling();
  }

}
