/*
 * Menu action that opens Simulacian through the tool controller, offered only for the active
 * diagram and only when SimulationSupport reports support for that diagram's file name.
 */
package app.menu;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class SimulacianAction extends MenuAction {
  public SimulacianAction() {
    super(Messages.getInstance().getText("Simulacian"),
          Icons.getIcon("icons/VPUML/toolbar/Simulacian.png"));
    setMnemonicChar('S');
  }

  protected boolean isAvailable() {
    // The project, option flag and active-component checks run first; after them, a null component
    // or file name means unavailable.
    if (IdeState.getInstance().isProjectOpened() && DiagramOptions.simulacian &&
        DiagramFocus.getInstance().hasActiveComponent()) {
      try {
        DiagramComponent component =
          DiagramFocus.getInstance().getActiveComponent();
        if (component == null)
          return false;

        String fileName = component.getFileName();
        if (fileName == null)
          return false;

        return SimulationSupport.get(fileName).isSupported();
      } catch (Exception e) {
        // Any failure while checking support is logged and treated as unavailable.
        ErrorLog.log(e);
        return false;
      }
    }
    return false;
  }

  protected void performAction(ActionEvent e) {
    ActionDispatcher.getInstance().getController().getToolActions().openSimulacian();
  }
}
