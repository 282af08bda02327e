/*
 * Shows a failed or empty revision query on the comparison panel, then has the controller update.
 */
package app.menu;

class RevisionRefreshTask implements Runnable {
  
  final ServerResponse revisions;
  final RemoteRevisionList panel;
  
  RevisionRefreshTask(
    RemoteRevisionList panel,
    ServerResponse revisions)
  {
    this.panel = panel;
    this.revisions = revisions;
  }
  
  public void run() {
    RevisionViews.showResponse(
      panel.owner,
      revisions);
    panel.owner.controller.update();
  }
  
}
