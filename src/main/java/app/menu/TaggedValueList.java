/*
 * An ElementList whose element class is fixed to TaggedValue2.
 */
package app.menu;

/**
 * The tagged values of a model element, in the order added.
 */
public class TaggedValueList extends ElementList<TaggedValue2> {

    public TaggedValueList() {
        super(TaggedValue2.class);
    }
}
