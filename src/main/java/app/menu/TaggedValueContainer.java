package app.menu;

/**
 * A project element that holds values, such as the PM property values of one kind.
 */
public class TaggedValueContainer {

    private final ModelElement element;

    public TaggedValueContainer(ModelElement element) {
        this.element = element;
    }

    public ModelElement getMetaModelElement() {
        return element;
    }
}
