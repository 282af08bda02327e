/*
 * A single lookup from a class name to the model's ClassElement.
 */
package app.menu;

/**
 * Finds a class of the model by its name, for the visitors that resolve names after reading.
 */
public interface ClassFinder {

    ClassElement findClass(String name);
}
