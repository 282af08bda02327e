/*
 * A shared instance that forwards to ProjectManager2 for the open project and makes a new
 * MetaClass of the given kind on every call.
 */
package app.menu;

/**
 * The registry of the open project.
 */
public class ProjectRegistry {

    private static final ProjectRegistry instance = new ProjectRegistry();

    public static ProjectRegistry getInstance() {
        return instance;
    }

    /**
     * The host IDE's context of the open project (a JavaProjectContext inside Eclipse). The
     * desktop program runs in no host, so there is none.
     */
    public Object getContext() {
        return null;
    }

    public Project getCurrentRepository() {
        return ProjectManager2.getInstance().getProject();
    }

    public MetaClass getMetaClass(String kind) {
        return new MetaClass(kind);
    }
}
