/*
 * Menu action that opens visual diff through the tool controller, available when a project is
 * opened and DiagramOptions.visualDiff is set.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class VisualDiffAction extends MenuAction {
  public VisualDiffAction() {
    super(Messages.getInstance().getText("Visual Diff..."),
          Icons.getIcon("icons/VPUML/toolbar/VisualDiff.png"));
    setMnemonicChar('V');
  }

  protected boolean isAvailable() {
    return IdeState.getInstance().isProjectOpened() && DiagramOptions.visualDiff;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openVisualDiff();
  }
}
