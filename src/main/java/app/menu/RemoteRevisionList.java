/*
 * Builds the revision-side selector. It queries the server for the item's revisions, adds the
 * project's own revision when the item exists there, and attaches a TabChangeListener. A failed or
 * empty result is reported later on the event thread. Otherwise the last revision's differences
 * are loaded once the selector is shown.
 */
package app.menu;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/** <p>The list of items on the revision side.</p> */
class RemoteRevisionList extends RevisionList {

  final RevisionComparePanel owner;

  RemoteRevisionList(
    RevisionComparePanel owner,
    Reloadable reloadable,
    RevisionComparePanel dragger,
    RevisionFilter controller,
    boolean local)
  {
    super(reloadable, dragger, controller, local);
    this.owner = owner;
  }

  @Override
  protected JComponent createComponent() {

    ServerResponse response;
    RevisionSummary[] revisions;
    response = owner.server.queryRevisions(
      owner.project,
      null,
      null,
      owner.item.getId(),
      null,
      false);

    // A missing response or one carrying an error counts as a failure; it skips the
    // project-revision step and the initial load.
    boolean refresh =
      (response == null) || (response.getError() != null);
    
    revisions = (response == null) ? null : (RevisionSummary[]) response.getResult();

    // add the project's own revision if the item exists in it
    if (!refresh) {
      try {
        ProjectRef projectRef =
          owner.server.findProject(owner.project.getFile().getAbsolutePath());
  
        // The project's own revision is added only when its revision project contains the item. A
        // ServerException is logged, and the queried list is kept.
        Project revisionProject = owner.controller.getRevisionProject(projectRef.getRevision());
        if (revisionProject != null) {
          Model remote = revisionProject.getModelIndex().findModel(owner.item.getId());
        
          if (remote != null) {
            revisions =
              RevisionViews.addProjectRevision(revisions, projectRef, owner.server);
          }
        }
      }
      catch (ServerException ex) {
        ErrorLog.log(ex);
      }
    }

    // report a failed or empty response
    if (refresh || (revisions == null) || (revisions.length == 0)) {
      final ServerResponse revisionsResponse = response;
      SwingUtilities.invokeLater(
        new RevisionRefreshTask(this, revisionsResponse));
    }

    // Uses the last entry's revision, so [3, 5, 8] gives 8. A null or empty list gives 0, which
    // also prevents the initial load.
    final int currentRevision = (revisions == null || revisions.length == 0) ? 0 : revisions[revisions.length - 1].getRevision();

    RevisionTree selector =
      RevisionViews.createSelector(
        revisions,
        currentRevision,
        new TabChangeListener(this));

    // load the differences of the latest revision, if there is one, once the selector is shown
    if (!refresh && (currentRevision > 0)) {
      // Deferred so the selector is already displayed when it scrolls and loads.
      SwingUtilities.invokeLater(
        new ScrollToTask(this, selector, currentRevision));
    }
    
    return selector;
  }

}
