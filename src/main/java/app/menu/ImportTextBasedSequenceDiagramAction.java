/*
 * Menu action that starts the text-based sequence diagram import through the controller's diagram
 * actions rather than its tool actions; it is available only when the model is editable and
 * DiagramOptions.textSequenceImport is set.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ImportTextBasedSequenceDiagramAction extends MenuAction {
  public ImportTextBasedSequenceDiagramAction() {
    super(Messages.getInstance().getText("Text Based Sequence Diagram..."),
          Icons.getIcon("icons/VPUML/toolbar/ImportTextBasedSequenceDiagram.png"),
          true);
    setMnemonicChar('Q');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;
    return DiagramOptions.textSequenceImport;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getDiagramActions().importTextBasedSequenceDiagram();
  }
}
