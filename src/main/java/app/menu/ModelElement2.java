package app.menu;

/**
 * A model element of the open project, named by its id: a view onto the project's element. Its
 * parent is the element that owns it, or the project's root for a top-level element.
 */
public class ModelElement2 implements ContainerElement {

    private final String id;

    public ModelElement2(String id) {
        this.id = id;
    }

    private ModelItem item() {
        return ProjectManager2.getInstance().getProject().findElement(id);
    }

    public String getName() {
        return item().getName();
    }

    public ModelElement2 getParent() {
        ModelItem owner = item().getOwner();
        return owner == null ? new RootElement() : new ModelElement2(owner.getId());
    }
}
