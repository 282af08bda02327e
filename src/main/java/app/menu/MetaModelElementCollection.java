package app.menu;

import java.util.Iterator;

/**
 * A property of an element that holds several model elements.
 */
public interface MetaModelElementCollection {

    ModelElement[] toMetaModelElementArray();

    Iterator metaModelElementIterator();
}
