/*
 * Menu action that opens the instant reverse tool through the tool controller, available only when
 * DiagramOptions.instantReverse is set and the model is editable.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class InstantReverseAction extends MenuAction {
  public InstantReverseAction() {
    super(Messages.getInstance().getText("Instant Reverse..."),
          Icons.getIcon("icons/VPUML/toolbar/InstantReverse.png"));
    setMnemonicChar('I');
  }

  protected boolean isAvailable() {
    if (!DiagramOptions.instantReverse)
      return false;
    return IdeState.getInstance().isModelEditable();
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openInstantReverse();
  }
}
