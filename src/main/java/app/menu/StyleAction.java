/*
 * Menu action that opens the style dialog through the controller's view actions, not its tool
 * actions; it is available exactly when a project is opened.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class StyleAction extends MenuAction {
  public StyleAction() {
    super(Messages.getInstance().getText("Style..."));
    setMnemonicChar('S');
  }

  protected boolean isAvailable() {
    if (IdeState.getInstance().isProjectOpened()) {
      return true;
    }
    else {
      return false;
    }
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getViewActions().openStyle();
  }
}
