package app.menu;

/**
 * A source unit of a ModelHolder's context.
 */
public interface SourceUnit {
}
