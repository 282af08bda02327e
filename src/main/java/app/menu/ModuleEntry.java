package app.menu;

/**
 * An entry of a ModuleTable.
 */
public interface ModuleEntry {
}
