// Part of the teamwork server stand-in (RevisionServer.java), which keeps revisions as project files.
package app.menu;

/** A project on the server: its latest revision. */
class ProjectRef {

    private final int revision;

    ProjectRef(int revision) {
        this.revision = revision;
    }

    int getRevision() {
        return revision;
    }
}
