package app.menu;

/**
 * A model element that holds others, such as a class or a package.
 */
public interface ContainerElement {

    String getName();
}
