/*
 * Each default delegates to its partner, so a subclass overrides either buildMenu/clearMenu or
 * install/uninstall; with neither overridden, nothing is added or removed.
 */
package app.menu;

/**
 * Adds a group of entries to the program's menus and takes them away again. An installer writes
 * either buildMenu/clearMenu or install/uninstall; each pair runs the other.
 */
public abstract class MenuInstaller {

    public void buildMenu(MenuSystem ms) {
        install(ms);
    }

    public void clearMenu(MenuSystem ms) {
        uninstall(ms);
    }

    public void install(MenuBuilder mb) {
    }

    public void uninstall(MenuBuilder mb) {
    }
}
