/*
 * Menu action, shown with a label but no icon, that opens the Java-to-sequence-diagram reverse
 * tool; it needs DiagramOptions.javaToSequenceReverse and an editable model.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class InstantReverseJavaToSequenceAction extends MenuAction {
  public InstantReverseJavaToSequenceAction() {
    super(Messages.getInstance().getText("Instant Reverse Java to Sequence Diagram..."));
    setMnemonicChar('I');
  }

  protected boolean isAvailable() {
    if (!DiagramOptions.javaToSequenceReverse)
      return false;
    return IdeState.getInstance().isModelEditable();
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openJavaToSequenceReverse();
  }
}
