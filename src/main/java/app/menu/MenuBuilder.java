/*
 * The calls an installer uses to make or find a top-level menu folder and to write a list of
 * entries into it.
 */
package app.menu;

import org.openide.loaders.DataFolder;

/**
 * Builds top-level menus and their entries. MenuSystem is the one that does it.
 */
public interface MenuBuilder {

    DataFolder createMenu(String label, int position);

    void addEntries(DataFolder folder, MenuEntryList entries);

    DataFolder findMenu(String label);
}
