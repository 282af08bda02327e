/*
 * Menu action for the word-report command: it delegates to the tool controller's
 * generateWordReport and is available only when the model is editable and
 * DiagramOptions.wordReport is set.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class GenerateWordReportAction extends MenuAction {
  public GenerateWordReportAction() {
    super(Messages.getInstance().getText("Generate Word Report..."),
          Icons.getIcon("icons/VPUML/toolbar/WordReport.png"),
          true);
    setMnemonicChar('W');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;
    return DiagramOptions.wordReport;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().generateWordReport();
  }
}
