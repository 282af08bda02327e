/*
 * Reacts to changes of the revision selector. When the chosen revision differs from the compared
 * one, it clears the revision-side list and queues ApplySelectionTask.
 */
package app.menu;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** <p>A revision selection change listener.</p> */
class TabChangeListener implements ChangeListener {
  
  final RemoteRevisionList panel;
  boolean suppressing;

  TabChangeListener(RemoteRevisionList panel) {
    super();
    this.panel = panel;
    this.suppressing = false;
  }

  public void stateChanged(ChangeEvent e)
  {
    // ApplySelectionTask sets this flag while it resets the selector, so the reset triggers no
    // further load.
    if (suppressing) return;

    int revision =
      ((RevisionSelector) e.getSource()).getSelection().getRevision();
    if (panel.owner.revision != revision) {
      panel.clearItems();
      SwingUtilities.invokeLater(
        new ApplySelectionTask(
          this,
          revision,
          e));
    }
  }
  
}
