/*
 * Menu action that opens the saved passwords dialog through the tool controller; its only
 * condition is an opened project, with no option flag.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class SavedPasswordsAction extends MenuAction {
  public SavedPasswordsAction() {
    super(Messages.getInstance().getText("Saved Passwords..."),
          Icons.getIcon("icons/toolbar/empty.gif"));
    setMnemonicChar('W');
  }

  protected boolean isAvailable() {
    return IdeState.getInstance().isProjectOpened();
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openSavedPasswords();
  }
}
