/*
 * Read-only view of a model element that reversers use to walk by name and children and to read
 * its id, kind and text properties; ModelRegistry's nodes implement it over project items.
 */
package app.menu;

import java.util.Iterator;

/**
 * An element of the open project's model as the reversers look it up: its name and its children.
 */
public interface ModelNode {

    String getName();

    int childCount();

    /** The children, each a ModelNode. */
    Iterator childIterator();

    /** The element's id. */
    String getId();

    /** The element's kind, such as "Class". */
    String getModelType();

    /** The property's value as text, or null when it is not set. */
    String getModelPropertyAsString(String key);
}
