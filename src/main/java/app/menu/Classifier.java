package app.menu;

/**
 * A model element that is a type: a class, struct, enumeration or union.
 */
public interface Classifier {
}
