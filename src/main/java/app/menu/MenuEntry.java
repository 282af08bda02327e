/*
 * Holds what one menu entry will become and, after MenuSystem.install has written it, the data
 * object of its instance file. A position of -1 means unset, and the installer then orders the
 * entry by its place in the list.
 */
package app.menu;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;

/**
 * One entry of a menu: an action or submenu class, or a separator, at a position. Once installed
 * it knows the instance file that holds it.
 */
public class MenuEntry {

    private final Class<?> entryClass;
    private final int position;
    private DataObject dataObject;

    public MenuEntry(Class<?> entryClass) {
        this(entryClass, -1);
    }

    /**
     * Passing false gives an entry with no class.
     */
    public MenuEntry(boolean separator) {
        this(separator, -1);
    }

    public MenuEntry(Class<?> entryClass, int position) {
        this.entryClass = entryClass;
        this.position = position;
    }

    public MenuEntry(boolean separator, int position) {
        // A separator is stored as the JSeparator class, which is how MenuSystem.install
        // recognises it and names its file.
        this(separator ? javax.swing.JSeparator.class : null, position);
    }

    Class<?> getEntryClass() {
        return entryClass;
    }

    int getPosition() {
        return position;
    }

    /**
     * Set by MenuSystem.install once the instance file exists; a non-null value makes later
     * installs skip this entry.
     */
    void setDataObject(DataObject dataObject) {
        this.dataObject = dataObject;
    }

    public DataObject getDataObject() {
        return dataObject;
    }

    /**
     * Only valid after install has set the data object; before that the data object is null.
     */
    public FileObject getFile() {
        return dataObject.getPrimaryFile();
    }
}
