/*
 * Mutable tree node of the project model: each item owns an ordered, live list of children and
 * points back to its owner. It implements Model, so readers and exporters see its kind as the
 * model type and its name as the nickname. A new item gets a random UUID id, which setId can
 * replace with a loaded one. Properties and tagged values keep the order in which they were first
 * set, and find searches the subtree by id.
 */
package app.menu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One element of the project's model: its kind (Package, Class, Attribute, Operation,
 * Generalization...), its name and the elements it owns, with the id, properties, documentation,
 * stereotypes and tagged values that the project file keeps. An element in a diagram's list is a
 * view of the diagram.
 */
public class ModelItem implements Model {

    /**
     * Random for each new item, so two items share an id only when setId gives one the other's.
     */
    private String id = UUID.randomUUID().toString();
    private final String kind;
    private String name;
    private ModelItem owner;
    private final List<ModelItem> children = new ArrayList<ModelItem>();
    private final Map<String, String> properties = new LinkedHashMap<String, String>();
    /**
     * Never null: setDocumentation turns null into an empty string.
     */
    private String documentation = "";
    private final List<String> stereotypes = new ArrayList<String>();
    private final Map<String, String> taggedValues = new LinkedHashMap<String, String>();

    public ModelItem(String kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The element that owns this one, or null for a top-level element. */
    public ModelItem getOwner() {
        return owner;
    }

    void setOwner(ModelItem owner) {
        this.owner = owner;
    }

    public List<ModelItem> getChildren() {
        // The live list, not a copy: changes to it change this item's children directly, and add
        // should be used to attach a child so that its owner is set.
        return children;
    }

    /** Adds the child and gives it back. */
    public ModelItem add(ModelItem child) {
        children.add(child);
        // The owner is set without taking the child out of a previous owner's list, so moving an
        // item means removing it there first.
        child.owner = this;
        return child;
    }

    /** The property's value, or null when it is not set. */
    public String getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, String value) {
        // Null removes the key, so getProperty gives null both for a property never set and for a
        // cleared one.
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public String getDocumentation() {
        return documentation;
    }

    public void setDocumentation(String documentation) {
        this.documentation = documentation == null ? "" : documentation;
    }

    /** The names of the stereotypes applied to this element. */
    public List<String> getStereotypes() {
        return stereotypes;
    }

    /** The tagged values by name, in their order. */
    public Map<String, String> getTaggedValues() {
        return taggedValues;
    }

    /** This element or one it owns, by id; null when there is none. */
    public ModelItem find(String id) {
        // Depth-first, this item first and then the children in order; the first match wins.
        if (this.id.equals(id)) {
            return this;
        }
        for (ModelItem c : children) {
            ModelItem m = c.find(id);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    @Override
    public String getModelType() {
        return kind;
    }

    @Override
    public String getNickname() {
        return name;
    }

    @Override
    public ModelItem getParent() {
        return owner;
    }

    @Override
    public String getModelPropertyAsString(String key) {
        // "documentation" maps to the field, not the property map, so a property stored under that
        // key is never returned here.
        return "documentation".equals(key) ? documentation : getProperty(key);
    }

    @Override
    public int getModelPropertyAsInt(String key) {
        String v = getProperty(key);
        // A missing or empty value reads as 0; other non-numeric text makes parseInt throw
        // NumberFormatException.
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    @Override
    public String toString() {
        // E.g. "Class Foo"; the Model Explorer tree uses this as the label.
        return kind + " " + name;
    }

    @Override
    public int childCount() {
        return children.size();
    }

    @Override
    public java.util.Iterator childIterator() {
        return children.iterator();
    }
}
