/*
 * Menu action that starts XMI import through the tool controller, available only when the model is
 * editable and DiagramOptions.xmiImport is set; the click event itself is not used.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ImportXmiAction extends MenuAction {
  public ImportXmiAction() {
    super(Messages.getInstance().getText("XMI..."),
          Icons.getIcon("icons/VPUML/toolbar/ImportXMI.png"),
          true);
    setMnemonicChar('X');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;
    return DiagramOptions.xmiImport;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().importXmi();
  }
}
