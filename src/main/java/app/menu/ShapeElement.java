package app.menu;

/**
 * Base of the parts drawn on a diagram shape, such as arrowheads.
 */
public abstract class ShapeElement {
}
