/*
 * Callback interface the revision panels hold. Rows and callouts call it with an element id and a
 * revision number, and getRevisionProject alone declares ServerException.
 */
package app.menu;

/**
 * The teamwork-history controller as the revision panels call it: it gives the revision projects,
 * navigates between the compared elements and carries out the changes chosen in the tables.
 */
public interface RevisionFilter {

    /** The project as it was at the revision. */
    Project getRevisionProject(int revision) throws ServerException;

    /** Whether closing goes back to a previous element rather than ending the history. */
    boolean canGoBack();

    void close();

    /** Brings the controller's other views up to the compared revision. */
    void update();

    /** Compares the element with the id at the revision. */
    void showDetails(String id, int revision);

    /** Goes into the structure of the element with the id (a model or package row). */
    void markRemoved(String id, int revision);

    /** Restores the element with the id from the revision into the open project. */
    void markRestored(String id, int revision);
}
