package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of the project's model: its kind (Package, Class, Attribute, Operation,
 * Generalization...), its name and the elements it owns.
 */
public class ModelItem {

    private final String kind;
    private final String name;
    private final List<ModelItem> children = new ArrayList<ModelItem>();

    public ModelItem(String kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public List<ModelItem> getChildren() {
        return children;
    }

    /** Adds the child and gives it back. */
    public ModelItem add(ModelItem child) {
        children.add(child);
        return child;
    }

    @Override
    public String toString() {
        return kind + " " + name;
    }
}
