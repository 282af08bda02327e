/*
 * Wraps the elements one property names, handing them out either as an iterator or as
 * MetaModelElement views.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Elements that one property of an element names.
 */
public class MetaElementCollection implements MetaModelElementCollection {

    private final List<MetaElement> elements;

    public MetaElementCollection(List<MetaElement> elements) {
        // The list is kept as given, so later changes to it show through both methods.
        this.elements = elements;
    }

    /** The elements, each as its MetaModelElement view. */
    public MetaModelElement[] toMetaModelElementArray() {
        List<MetaModelElement> list = new ArrayList<MetaModelElement>();
        for (MetaElement e : elements) {
            // An element that is not already a MetaModelElement is wrapped in a new view without
            // an import factory on every call, so those views are not the same objects across
            // calls.
            list.add(e instanceof MetaModelElement ? (MetaModelElement) e : new MetaModelElement(e.getItem(), null));
        }
        return list.toArray(new MetaModelElement[list.size()]);
    }

    public Iterator metaModelElementIterator() {
        // Unlike the array, the iterator hands out the stored elements unwrapped.
        return elements.iterator();
    }
}
