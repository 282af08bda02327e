package app.menu;

/**
 * A project element (ModelItem) as the property, encoder and change-handler code reads it.
 */
public class ModelElement implements PropertyOwner {

    protected final ModelItem item;

    public ModelElement(ModelItem item) {
        this.item = item;
    }

    public ModelItem getItem() {
        return item;
    }

    public String getId() {
        return item.getId();
    }

    public String getName() {
        return item.getName();
    }

    public void setName(String name) {
        item.setName(name);
    }

    /** The element's kind, such as "Class". */
    public String getModelType() {
        return item.getKind();
    }

    /** The owner, or null for a top-level element. */
    public ModelElement getParent() {
        return item.getOwner() == null ? null : new ModelElement(item.getOwner());
    }

    /** The open project. */
    public Project getModelRepository() {
        return ProjectManager2.getInstance().getProject();
    }

    public ModelElement getChildById(String id) {
        for (ModelItem c : item.getChildren()) {
            if (c.getId().equals(id)) {
                return new ModelElement(c);
            }
        }
        return null;
    }

    public ModelElement getChildByName(String name) {
        for (ModelItem c : item.getChildren()) {
            if (c.getName().equals(name)) {
                return new ModelElement(c);
            }
        }
        return null;
    }

    /** Adds an unnamed child of the kind. */
    public ModelElement createChild(String kind) {
        return new ModelElement(item.add(new ModelItem(kind, "")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelElement && ((ModelElement) o).item == item;
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
