package app.menu;

/**
 * A view of an element in a diagram.
 */
public class ElementView {
}
