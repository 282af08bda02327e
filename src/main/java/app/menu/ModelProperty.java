/*
 * Names one property of a project element and reads and writes it in the element's ModelItem
 * property map, storing element values by their id.
 */
package app.menu;

/**
 * One property of a project element, by name: its value is the element's property of that name.
 */
public class ModelProperty {

    protected final ModelElement owner;
    private final String name;

    public ModelProperty(ModelElement owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    /** A property that the importers write in their own way. */
    protected ModelProperty(ModelElement owner) {
        // Leaves the name null, so the base accessors read and write the entry under a null key.
        this(owner, null);
    }

    public String getName() {
        return name;
    }

    public String getValueAsString() {
        return owner.getItem().getProperty(name);
    }

    /** Keeps the value's text, an element's id for an element, or clears it for null. */
    public void setValueFromObject(Object value) {
        // E.g. a ModelElement is stored as its id, 42 as "42", and null removes the entry through
        // setProperty.
        owner.getItem().setProperty(name, value instanceof ModelElement ? ((ModelElement) value).getId() : value == null ? null : value.toString());
    }

    public PropertyOwner getModelPropertyOwner() {
        return owner;
    }
}
