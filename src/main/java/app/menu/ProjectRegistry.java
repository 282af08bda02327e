package app.menu;

/**
 * The open project and the kinds of its elements.
 */
public class ProjectRegistry {

    private static final ProjectRegistry instance = new ProjectRegistry();

    public static ProjectRegistry getInstance() {
        return instance;
    }

    public Project getCurrentRepository() {
        return ProjectManager2.getInstance().getProject();
    }

    public MetaClass getMetaClass(String kind) {
        return new MetaClass(kind);
    }
}
