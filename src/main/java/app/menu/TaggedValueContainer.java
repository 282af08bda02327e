/*
 * Wraps either a container item or a project element. getMetaModelElement returns the wrapped
 * element when there is one; otherwise it returns the container's first "TaggedValueHolder" child,
 * or null when there is none.
 */
package app.menu;

/**
 * An element of kind "DefaultTaggedValueContainer": it holds the default tagged values of one
 * kind of element in its child of kind "TaggedValueHolder". A project element seen as the holder
 * of its own tagged values is its own meta model element.
 */
public class TaggedValueContainer extends ModelElement {

    private final ModelElement element;

    TaggedValueContainer(ModelItem item) {
        super(item);
        this.element = null;
    }

    public TaggedValueContainer(ModelElement element) {
        super(element.getItem());
        this.element = element;
    }

    public ModelElement getMetaModelElement() {
        if (element != null) {
            return element;
        }
        ModelElement[] holders = toChildrenArray("TaggedValueHolder");
        return holders.length == 0 ? null : holders[0];
    }
}
