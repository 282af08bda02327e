/*
 * Menu action that runs the tool controller's importVisualUml, enabled only while the model is
 * editable and DiagramOptions.visualUmlImport is set; editability is checked before the flag.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ImportVisualUmlAction extends MenuAction {
  public ImportVisualUmlAction() {
    super(Messages.getInstance().getText("Visual Uml..."),
          Icons.getIcon("icons/VPUML/toolbar/ImportVisualUML.png"),
          true);
    setMnemonicChar('V');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;
    return DiagramOptions.visualUmlImport;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().importVisualUml();
  }
}
