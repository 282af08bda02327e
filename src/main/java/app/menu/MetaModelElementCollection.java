/*
 * A read view of a property that holds several model elements, as an array or an iterator; adding
 * is refused unless an implementation overrides it.
 */
package app.menu;

import java.util.Iterator;

/**
 * A property of an element that holds several model elements.
 */
public interface MetaModelElementCollection {

    MetaModelElement[] toMetaModelElementArray();

    Iterator metaModelElementIterator();

    /** Adds the element to the property; a collection read from a property alone takes none. */
    default void addMetaModelElement(MetaModelElement e) {
        // The default always throws, so only implementations that override it take additions.
        throw new UnsupportedOperationException("The collection is read-only.");
    }
}
