/*
 * Menu action that starts XPDL import through the tool controller's importXpdl, available only
 * when the model is editable and DiagramOptions.xpdlImport is set.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ImportXpdlAction extends MenuAction {
  public ImportXpdlAction() {
    super(Messages.getInstance().getText("XPDL (2.1)..."),
          Icons.getIcon("icons/VPUML/toolbar/ImportXPDL.png"),
          true);
    setMnemonicChar('x');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;
    return DiagramOptions.xpdlImport;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().importXpdl();
  }
}
