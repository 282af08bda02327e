package app.menu;

/**
 * An alias of a TypeTable.
 */
public interface TypeAlias {
}
