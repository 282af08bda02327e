/*
 * Gives the module entries of a ModelHolder's context as an array.
 */
package app.menu;

/**
 * The table of modules of a ModelHolder's context.
 */
public interface ModuleTable {

    ModuleEntry[] getEntries();
}
