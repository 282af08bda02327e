/*
 * Bundles a reload target with two suppliers, one for the open project and one for the compared
 * revision project. Each getter calls its supplier again, so callers see the current project
 * rather than one captured at construction.
 */
package app.menu;

import java.util.function.Supplier;

/** The open project and the revision it is compared with, for the change panels. */
class RevisionContext implements Reloadable {

    private final Reloadable reloadable;
    private final Supplier<Project> project;
    private final Supplier<Project> store;

    RevisionContext(Reloadable reloadable, Supplier<Project> project, Supplier<Project> store) {
        this.reloadable = reloadable;
        this.project = project;
        this.store = store;
    }

    Project getProject() {
        return project.get();
    }

    /** The revision project. */
    Object getStore() {
        // Typed as Object for callers, although the supplier gives a Project.
        return store.get();
    }

    @Override
    public void reload() {
        reloadable.reload();
    }
}
