package app.menu;

/**
 * An element of kind "DefaultTaggedValueContainer": it holds the default tagged values of one
 * kind of element in its child of kind "TaggedValueHolder".
 */
public class TaggedValueContainer extends ModelElement {

    TaggedValueContainer(ModelItem item) {
        super(item);
    }

    public ModelElement getMetaModelElement() {
        ModelElement[] holders = toChildrenArray("TaggedValueHolder");
        return holders.length == 0 ? null : holders[0];
    }
}
