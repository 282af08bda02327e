package app.menu;

import java.util.Iterator;
import java.util.List;

/**
 * Elements that one property of an element names.
 */
public class MetaElementCollection {

    private final List<MetaElement> elements;

    public MetaElementCollection(List<MetaElement> elements) {
        this.elements = elements;
    }

    public Iterator metaModelElementIterator() {
        return elements.iterator();
    }
}
