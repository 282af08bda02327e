package app.menu;

/**
 * An end of an association; an end is an element view.
 */
public interface ElementEnd {
}
