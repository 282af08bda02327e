package app.menu;

import java.util.Iterator;
import java.util.List;

/**
 * Elements that one property of an element names.
 */
public class MetaElementCollection implements MetaModelElementCollection {

    private final List<MetaElement> elements;

    public MetaElementCollection(List<MetaElement> elements) {
        this.elements = elements;
    }

    public ModelElement[] toMetaModelElementArray() {
        return elements.toArray(new ModelElement[elements.size()]);
    }

    public Iterator metaModelElementIterator() {
        return elements.iterator();
    }
}
