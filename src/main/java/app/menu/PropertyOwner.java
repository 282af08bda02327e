package app.menu;

/**
 * Something whose properties a ModelProperty reads and writes: a project element.
 */
public interface PropertyOwner {
}
