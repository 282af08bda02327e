/*
 * Menu action that opens the shape editor through the tool controller, available when a project is
 * opened and DiagramOptions.shapeEditor is set.
 */
package app.menu;

import java.awt.event.ActionEvent;

public class ShapeEditorAction extends MenuAction {
  public ShapeEditorAction() {
    super(Messages.getInstance().getText("Shape Editor..."),
                         Icons.getIcon("icons/ShapeEditor/ShapeEditorLogo16.png"));
    setMnemonicChar('S');
  }

  protected boolean isAvailable() {
    return IdeState.getInstance().isProjectOpened() && DiagramOptions.shapeEditor;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openShapeEditor();
  }
}
