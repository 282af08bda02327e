/*
 * Menu action that reverses state machine code through the tool controller's
 * reverseStateMachineCode, available only when DiagramOptions.stateCodeReverse is set and the
 * model is editable.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ReverseCodeAction extends MenuAction {
  public ReverseCodeAction() {
    super(Messages.getInstance().getText("Reverse Code..."),
          Icons.getIcon("icons/VPUML/toolbar/ReverseStateCode.png"),
          true);
    setMnemonicChar('R');
  }

  protected boolean isAvailable() {
    if (!DiagramOptions.stateCodeReverse)
      return false;
    return IdeState.getInstance().isModelEditable();
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().reverseStateMachineCode();
  }
}
