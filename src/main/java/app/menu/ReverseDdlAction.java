/*
 * Menu action that runs DDL reverse engineering through the tool controller, available only when
 * DiagramOptions.reverseDdl is set and the model is editable.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ReverseDdlAction extends MenuAction {
  public ReverseDdlAction() {
    super(Messages.getInstance().getText("Reverse DDL..."),
          Icons.getIcon("icons/VPUML/toolbar/ReverseDDL.png"));
    setMnemonicChar('L');
  }

  protected boolean isAvailable() {
    if (!DiagramOptions.reverseDdl)
      return false;
    return IdeState.getInstance().isModelEditable();
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().reverseDdl();
  }
}
