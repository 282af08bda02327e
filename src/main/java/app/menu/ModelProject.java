/*
 * Wraps a project for the ORM code, giving it back as the repository and handing out fresh generic
 * database settings.
 */
package app.menu;

/** A project as the ORM mapping reads it: its model repository and its database settings. */
public class ModelProject {

    private final Project project;

    public ModelProject(Project project) {
        this.project = project;
    }

    public Project getRepository() {
        return project;
    }

    /** The database settings; the project keeps the database type in none, so it is the generic one. */
    public DatabaseConfiguration getDatabaseConfiguration(boolean create) {
        // The create flag is ignored and a new configuration is made on every call, so changes to
        // one are not kept.
        return new DatabaseConfiguration(ColumnTypes.GENERIC);
    }
}
