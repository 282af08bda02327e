/*
 * A read-only view of a project element: its identity, kind, shown name and owner, plus reads of
 * text and numeric properties. It adds these to ModelNode.
 */
package app.menu;

/**
 * A model element of the project as the panels and importers read it: the project's own element
 * (ModelItem) under the names they use.
 */
public interface Model extends ModelNode {

    String getId();

    String getName();

    /** The element's kind, such as "Class" or "Package". */
    String getModelType();

    /** The name that the element shows. */
    String getNickname();

    /** The owner, or null for a top-level element. */
    Model getParent();

    /** The property's value as text, or null when it is not set. */
    String getModelPropertyAsString(String key);

    /** The property's value as a number, 0 when it is not set. */
    int getModelPropertyAsInt(String key);
}
