/*
 * Lets a panel read the chosen revision summary and select one by revision number.
 */
package app.menu;

/** The choice of the revision to compare with. */
interface RevisionSelector {

    RevisionSummary getSelection();

    void setSelectedRevision(int revision);
}
