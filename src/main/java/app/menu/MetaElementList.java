/*
 * Holds an ordered list of model elements as one property's value, handing out a fresh array or an
 * iterator over the stored list.
 */
package app.menu;

import java.util.Iterator;
import java.util.List;

/**
 * The model elements of a property, in their order.
 */
public class MetaElementList implements MetaModelElementCollection {

    private final List<MetaModelElement> elements;

    public MetaElementList(List<MetaModelElement> elements) {
        // The list is kept, not copied, so the caller's later changes show through.
        this.elements = elements;
    }

    public MetaModelElement[] toMetaModelElementArray() {
        return elements.toArray(new MetaModelElement[elements.size()]);
    }

    public Iterator metaModelElementIterator() {
        return elements.iterator();
    }
}
