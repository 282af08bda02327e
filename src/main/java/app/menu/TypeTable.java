/*
 * Exposes a type table as two arrays, one of entries and one of aliases.
 */
package app.menu;

/**
 * The table of types of a ModelHolder's context, with their aliases.
 */
public interface TypeTable {

    TypeEntry[] getEntries();

    TypeAlias[] getAliases();
}
