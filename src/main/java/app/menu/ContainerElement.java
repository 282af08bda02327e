/*
 * A read-only view of a container: its name plus two arrays, its items and its properties, for
 * comparing revisions.
 */
package app.menu;

/**
 * A model element that holds others, such as a class or a package, with its changed items and
 * properties as the revision panels compare them.
 */
public interface ContainerElement {

    String getName();

    ElementItem[] getItems();

    ElementItem[] getProperties();
}
