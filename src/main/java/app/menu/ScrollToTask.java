/*
 * Scrolls the selector to its selection, then loads that revision's differences; queued so it runs
 * after display.
 */
package app.menu;

class ScrollToTask implements Runnable {

  final RevisionTree view;
  final int index;
  final RemoteRevisionList panel;

  ScrollToTask(
    RemoteRevisionList panel,
    RevisionTree view,
    int index)
  {
    this.panel = panel;
    this.view = view;
    this.index = index;
  }

  public void run() {
    view.scrollToSelection();
    panel.owner.loadDifferences(index);
  }

}
