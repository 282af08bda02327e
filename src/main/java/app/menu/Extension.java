/*
 * Wraps a model item as a stereotype extension that is its own relationship. The opposite end is
 * found by looking up, in the same project, the name stored in the item's "stereotype" property.
 */
package app.menu;

/**
 * An extension of a stereotype: a tagged value of its name whose value is an instance of another
 * stereotype (the property "stereotype"), with that stereotype's tag definitions as sub-values.
 */
public class Extension extends MetaRelationshipEnd {

    Extension(ModelItem item) {
        super(item);
    }

    public Extension getRelationship() {
        return this;
    }

    /** The stereotype of the tagged values that the extension adds. */
    public ModelNode getOppositeElement() {
        return Stereotype2.find(project(), item.getProperty("stereotype"));
    }
}
