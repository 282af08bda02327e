package app.menu;

/**
 * A diagram of the model.
 */
public class ElementRepository {
}
