/*
 * Records how one element differs between the open project and a revision. diff fills an instance
 * with one ElementItem for each name, documentation or property whose two values differ. getName
 * and getParent look the element up by id in whichever project is open at the time of the call.
 * originalValues returns the revision side so those values can be put back.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

/**
 * The differences of one element between the open project and a revision: an item for each
 * property whose value (the project's) differs from its original value (the revision's).
 */
public class ModelElement2 implements Element, ModelObject, ContainerElement {

    private final String id;
    private String type;
    private int index;
    /**
     * Package-visible, and read in insertion order by getName and originalValues.
     */
    final List<ElementItem> properties = new ArrayList<ElementItem>();

    public ModelElement2(String id) {
        this.id = id;
    }

    /** The differences of the element's name, documentation and properties; null values are equal. */
    static <T extends ModelElement2> T diff(T base, ModelItem local, ModelItem remote) {
        base.setType(local.getKind());
        base.add("name", local.getName(), remote.getName());
        base.add("documentation", local.getDocumentation(), remote.getDocumentation());
        // Takes the union of both sides' keys in a TreeSet, so differences are added in
        // alphabetical key order. A key present on only one side is compared against null.
        TreeSet<String> keys = new TreeSet<String>(local.getProperties().keySet());
        keys.addAll(remote.getProperties().keySet());
        for (String k : keys) {
            base.add(k, local.getProperty(k), remote.getProperty(k));
        }
        return base;
    }

    /** Adds an item when the values differ. */
    void add(String name, Object value, Object originalValue) {
        // Objects.equals treats two nulls as equal and a single null as different.
        if (!Objects.equals(value, originalValue)) {
            properties.add(new ElementItem(this, name, value, originalValue));
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean hasChanges() {
        return !properties.isEmpty();
    }

    public ElementItem[] getProperties() {
        return properties.toArray(new ElementItem[0]);
    }

    public ElementItem[] getItems() {
        return getProperties();
    }

    public String getId() {
        return id;
    }

    /** The changed name, else the name in the open project, else the id. */
    public String getName() {
        for (ElementItem i : properties) {
            if (i.getName().equals("name")) {
                return String.valueOf(i.getValue());
            }
        }
        // With no open project, no id, or no element with this id, the id is returned.
        ModelItem m = item();
        return m == null ? id : m.getName();
    }

    private ModelItem item() {
        Project p = ProjectManager2.getInstance().getProject();
        return p == null || id == null ? null : p.findElement(id);
    }

    /** The owner's element, or the root for a top-level element (the Eclipse bridge's walk). */
    public ModelElement2 getParent() {
        ModelItem owner = item().getOwner();
        // A top-level element gets a RootElement, so an upward walk has somewhere to stop.
        return owner == null ? new RootElement() : new ModelElement2(owner.getId());
    }

    public String getType() {
        return type;
    }

    public String getReferenceId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The values of the original (revision) side, to put back. */
    Map<String, Object> originalValues() {
        // A LinkedHashMap keeps the order in which the differences were recorded.
        Map<String, Object> m = new java.util.LinkedHashMap<String, Object>();
        for (ElementItem i : properties) {
            m.put(i.getName(), i.getOriginalValue());
        }
        return m;
    }
}
