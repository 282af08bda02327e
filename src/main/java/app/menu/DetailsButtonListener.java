/*
 * Asks the controller to show details at the stored revision when the Details button is pressed.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetailsButtonListener implements ActionListener {
  
  final RevisionFilter controller;
  final Model item;
  final int revision;
  final ElementDetailsPanel panel;

  DetailsButtonListener(
    ElementDetailsPanel panel,
    RevisionFilter controller,
    Model item,
    int revision)
  {
    this.panel = panel;
    this.controller = controller;
    this.item = item;
    this.revision = revision;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    // Details are requested by the id of the item's owner, not by the item's own id.
    controller.showDetails(
      ModelUtils.getOwner(item).getId(),
      revision);
  }
  
}
