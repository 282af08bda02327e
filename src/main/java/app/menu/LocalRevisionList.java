/*
 * Project-side list of differences. The shared list base does the work; this subclass keeps its
 * comparison panel and supplies the local view component.
 */
package app.menu;

import javax.swing.JComponent;

/** <p>The list of items on the project side.</p> */
class LocalRevisionList extends RevisionList {
  
  final RevisionComparePanel owner;

  LocalRevisionList(
    RevisionComparePanel owner,
    Reloadable reloadable,
    RevisionComparePanel dragger,
    RevisionFilter controller,
    boolean local)
  {
    super (reloadable, dragger, controller, local);
    this.owner = owner;
  }

  @Override
  protected JComponent createComponent() {
    return RevisionViews.createLocalView();
  }
  
}
