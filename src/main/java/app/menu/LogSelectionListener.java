/*
 * Shows the entry chosen in the viewer's combo box whenever an item is selected or deselected.
 */
package app.menu;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LogSelectionListener implements ItemListener {
   final LogViewer owner;

   LogSelectionListener(LogViewer owner) {
      this.owner = owner;
   }

   public void itemStateChanged(ItemEvent event) {
      // 1 and 2 are ItemEvent.SELECTED and DESELECTED. One change can therefore call showEntry
      // twice, and each call reads the combo's current item.
      if (event.getStateChange() == 1 || event.getStateChange() == 2) {
         this.owner.showEntry((LogEntry)this.owner.entryCombo.getSelectedItem());
      }

   }
}
