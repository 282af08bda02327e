/*
 * A model property that stores another element's id and reads back as that element's name.
 */
package app.menu;

/**
 * A property whose value is another element of the project: the property keeps the element's id
 * and reads as its name.
 */
public class ElementProperty extends ModelProperty {

    public ElementProperty(ModelElement owner, String name) {
        super(owner, name);
    }

    @Override
    public String getValueAsString() {
        String id = super.getValueAsString();
        // The id is resolved in the owner's repository on every read.
        ModelItem m = id == null ? null : owner.getModelRepository().findElement(id);
        // A null id or an element no longer in the repository reads as null rather than as the id.
        return m == null ? null : m.getName();
    }
}
