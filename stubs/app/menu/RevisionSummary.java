// Part of the teamwork server stand-in (RevisionServer.java), which keeps revisions as project files.
package app.menu;

/** One revision of a project on the server. */
class RevisionSummary {

    private final int revision;

    RevisionSummary(int revision) {
        this.revision = revision;
    }

    int getRevision() {
        return revision;
    }

    @Override
    public String toString() {
        return "Revision " + revision;
    }
}
