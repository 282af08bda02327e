/*
 * Reads an element's tagged values as the composite meta-model property "taggedValues" of the
 * owner it was built with.
 */
package app.menu;

/**
 * The tagged values of a model element.
 */
public class TaggedValuesProperty extends ModelProperty {

    public TaggedValuesProperty(MetaModelElement owner) {
        super(owner);
    }

    /** The element's tagged values, or null while it has none. */
    public MetaModelElement getValue() {
        return ((MetaModelElement) owner).getModelPropertyAsCompositeMetaModelElement("taggedValues");
    }
}
