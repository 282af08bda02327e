package app.menu;

/**
 * A style that a styler applies.
 */
public interface Style {
}
