package app.menu;

/** The stereotypes of a project element, by name. */
public class StereotypeSet {

    private final ModelItem item;

    public StereotypeSet(ModelItem item) {
        this.item = item;
    }

    public void addStereotype(String name, Project repository) {
        if (!contains(name)) {
            item.getStereotypes().add(name);
        }
    }

    public boolean contains(String name) {
        return item.getStereotypes().contains(name);
    }

    public void remove(String name) {
        item.getStereotypes().remove(name);
    }
}
