package app.menu;

import java.util.Iterator;
import java.util.List;

/**
 * The model elements of a property, in their order.
 */
public class MetaElementList implements MetaModelElementCollection {

    private final List<ModelElement> elements;

    public MetaElementList(List<ModelElement> elements) {
        this.elements = elements;
    }

    public ModelElement[] toMetaModelElementArray() {
        return elements.toArray(new ModelElement[elements.size()]);
    }

    public Iterator metaModelElementIterator() {
        return elements.iterator();
    }
}
