/*
 * Closes the comparison through the panel's controller when the button is pressed.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
  
  final RevisionComparePanel panel;

  CloseButtonListener(RevisionComparePanel panel) {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    panel.controller.close();
  }

}
