/*
 * Builds the menu bar's contents as folders and instance files in the configuration file system. A
 * top-level menu is a folder "Menu/<label>" with a position attribute, and each entry is an
 * instance file whose position attribute orders it within its folder. Installers reach it through
 * MenuBuilder: createMenu or findMenu gives the folder, then addEntries writes the entries.
 * Failures to write are logged and not thrown, so callers see a null folder or only part of the
 * entries.
 */
package app.menu;

import java.io.IOException;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.InstanceDataObject;

/**
 * The program's menus, kept as folders of instance files under "Menu" in the configuration file
 * system, where the menu bar reads them.
 */
public class MenuSystem implements MenuBuilder {

    public static final String MENU_FOLDER = "Menu";

    /**
     * Counts separators across every folder this instance writes to, so the names stay unique: the
     * first separator is "Separator1", the next "Separator2".
     */
    private int separators;

    /** The folder of the named top-level menu, made if it does not exist. */
    public DataFolder getMenuFolder(String name) {
        try {
            // DataFolder.create makes any missing folders on the path, so an existing menu is
            // reused rather than duplicated.
            return DataFolder.create(DataFolder.findFolder(FileUtil.getConfigRoot()), MENU_FOLDER + "/" + name);
        } catch (IOException e) {
            ErrorLog.log(e);
            return null;
        }
    }

    /** The folder of the top-level menu with that label, placed at the position among the menus. */
    public DataFolder createMenu(String label, int position) {
        DataFolder folder = getMenuFolder(label);
        try {
            folder.getPrimaryFile().setAttribute("position", Integer.valueOf(position));
        } catch (IOException e) {
            ErrorLog.log(e);
        }
        return folder;
    }

    public void addEntries(DataFolder folder, MenuEntryList entries) {
        install(folder, entries);
    }

    public DataFolder findMenu(String label) {
        FileObject fo = FileUtil.getConfigFile(MENU_FOLDER + "/" + label);
        // Unlike getMenuFolder, this never creates the folder and gives null when the menu does
        // not exist.
        return fo == null ? null : DataFolder.findFolder(fo);
    }

    /** Writes an entry that is an object made by the program rather than a class made on demand. */
    public void install(DataFolder folder, String name, Object entry) throws IOException {
        // An existing file of that name is reused, so a second call replaces the object but keeps
        // the file's position.
        FileObject fo = folder.getPrimaryFile().getFileObject(name, "instance");
        if (fo == null) {
            fo = folder.getPrimaryFile().createData(name, "instance");
            // The position is the child count after creation, so a new entry goes last: a folder
            // with 3 items gets the new file at position 4.
            fo.setAttribute("position", Integer.valueOf(folder.getPrimaryFile().getChildren().length));
        }
        // The instance itself is stored as the attribute, so the menu gets this same object rather
        // than a new one built from the class.
        fo.setAttribute("instanceClass", entry.getClass().getName());
        fo.setAttribute("instanceCreate", entry);
    }

    /**
     * Writes one instance file for each entry into the folder. An entry's position orders it among
     * the folder's items; an entry without one keeps its place in the list.
     */
    public void install(DataFolder folder, MenuEntryList entries) {
        MenuEntry[] all = entries.getEntries();
        if (folder == null || all == null) {
            return;
        }
        try {
            // An IOException stops the loop, leaving earlier entries installed; because installed
            // entries are skipped, a later call carries on from the failed one.
            for (int i = 0; i < all.length; i++) {
                MenuEntry e = all[i];
                if (e.getDataObject() != null) {
                    continue;
                }
                Class<?> c = e.getEntryClass();
                // Dots become dashes in file names, so "app.menu.MessageAction" is written as
                // "app-menu-MessageAction".
                String name = c == javax.swing.JSeparator.class ? "Separator" + (++separators) : c.getName().replace('.', '-');
                DataObject d = InstanceDataObject.create(folder, name, c);
                FileObject fo = d.getPrimaryFile();
                // An unset position falls back to the 1-based index: the third entry without a
                // position gets 3.
                fo.setAttribute("position", Integer.valueOf(e.getPosition() >= 0 ? e.getPosition() : i + 1));
                e.setDataObject(d);
            }
        } catch (IOException ex) {
            ErrorLog.log(ex);
        }
    }
}
