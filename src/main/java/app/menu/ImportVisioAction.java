/*
 * Menu action that delegates to the tool controller's importVisio; it is available only when
 * DiagramOptions.visioImport is set and the model is editable, with the flag checked first.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ImportVisioAction extends MenuAction {
  public ImportVisioAction() {
    super(Messages.getInstance().getText("Visio..."),
          Icons.getIcon("icons/VPUML/toolbar/ImportVisio.png"),
          true);
    setMnemonicChar('V');
  }

  protected boolean isAvailable() {
    return DiagramOptions.visioImport &&
        IdeState.getInstance().isModelEditable();
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().importVisio();
  }
}
