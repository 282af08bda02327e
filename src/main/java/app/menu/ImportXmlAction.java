/*
 * Menu action that starts XML import through the tool controller, available only when the model is
 * editable and DiagramOptions.xmlImport is set; performAction ignores its event argument.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ImportXmlAction extends MenuAction {
  public ImportXmlAction() {
    super(Messages.getInstance().getText("XML..."),
            Icons.getIcon("icons/VPUML/toolbar/ImportXML.png"),
            true);
    setMnemonicChar('L');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;
    return DiagramOptions.xmlImport;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().importXml();
  }
}
