/*
 * Loads differences for a newly selected revision; when that fails, puts the selector back on the
 * revision still being compared.
 */
package app.menu;

import javax.swing.event.ChangeEvent;

class ApplySelectionTask implements Runnable {
  
  final TabChangeListener listener;
  final int index;
  final ChangeEvent event;
  
  ApplySelectionTask(
    TabChangeListener listener,
    int index,
    ChangeEvent event)
  {
    this.listener = listener;
    this.index = index;
    this.event = event;
  }
  
  public void run() {
    if (!listener.panel.owner.loadDifferences(index)) {
      // Makes the listener ignore the change event this reset fires, so restoring the old revision
      // queues no second load.
      listener.suppressing = true;
      try {
        ((RevisionSelector) event.getSource()).setSelectedRevision(listener.panel.owner.revision);
      }
      finally {
        listener.suppressing = false;
      }
    }
  }
  
}
