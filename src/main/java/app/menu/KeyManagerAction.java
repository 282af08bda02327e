/*
 * Menu action that opens the key manager through the tool controller; it requires
 * DiagramOptions.keyManager and an opened project, but not an editable model.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class KeyManagerAction extends MenuAction {
  public KeyManagerAction() {
    super(Messages.getInstance().getText("Key Manager..."),
          Icons.getIcon("icons/toolbar/empty.gif"));
    setMnemonicChar('M');
  }

  protected boolean isAvailable() {
    if (!DiagramOptions.keyManager)
      return false;
    return IdeState.getInstance().isProjectOpened();
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openKeyManager();
  }
}
