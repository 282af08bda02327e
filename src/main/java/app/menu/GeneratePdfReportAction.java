/*
 * Menu action that hands PDF report generation to the tool controller; it is available only when
 * the model is editable and DiagramOptions.pdfReport is set.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class GeneratePdfReportAction extends MenuAction {
  public GeneratePdfReportAction() {
    super(Messages.getInstance().getText("Generate PDF Report..."),
          Icons.getIcon("icons/VPUML/toolbar/pdf.png"),
          true);
    setMnemonicChar('P');
  }

  protected boolean isAvailable() {
    if (!IdeState.getInstance().isModelEditable())
      return false;
    return DiagramOptions.pdfReport;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().generatePdfReport();
  }
}
