/*
 * Reads a tag definition's item properties: the type through getModelPropertyAsInt, the default
 * value as a raw string, and the owning stereotype from the item's owner.
 */
package app.menu;

/**
 * A tag definition of a stereotype: its name, its type (property "type": 0 text, 1 model element,
 * 4 multi-line text, 5 integer, 6 floating point number, 7 boolean) and its default value
 * (property "defaultValue").
 */
public class TaggedValueDefinition extends MetaModelElement {

    TaggedValueDefinition(ModelItem item) {
        super(item, null);
    }

    public TaggedValueDefinition(ModelItem item, ImportFactory factory) {
        super(item, factory);
    }

    public int getDataType() {
        // Same result as getType; both read the "type" property.
        return getType();
    }

    public String getDefaultValue() {
        return item.getProperty("defaultValue");
    }

    public int getType() {
        return getModelPropertyAsInt("type");
    }

    public String getDisplayText() {
        return getDefaultValue();
    }

    public String formatDisplayText(boolean withDefault) {
        return getDisplayText();
    }

    /** The stereotype that owns the definition. */
    public Stereotype2 getStereotype() {
        ModelItem owner = item.getOwner();
        // Null when the item has no owner, or its owner is not a "Stereotype" item.
        return owner == null || !owner.getKind().equals("Stereotype") ? null : (Stereotype2) ModelElement.of(owner);
    }
}
