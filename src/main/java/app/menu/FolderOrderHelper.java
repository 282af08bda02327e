/*
 * One shared helper that moves a folder to a new index among the children of a folder.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;

/**
 * Orders the items of a folder.
 */
public class FolderOrderHelper {

    private static final FolderOrderHelper instance = new FolderOrderHelper();

    public static FolderOrderHelper getInstance() {
        return instance;
    }

    /** The children with the folder moved to the position (or to the end when past it). */
    public DataObject[] reorder(DataObject[] children, DataFolder folder, int position) {
        List<DataObject> list = new ArrayList<DataObject>(Arrays.asList(children));
        // Removes the first equal entry. If the folder is not among the children, nothing is
        // removed and it is inserted as a new entry.
        list.remove(folder);
        // The position counts after the removal. For example, [A, F, B, C] with F moved to 5
        // becomes [A, B, C] and then min(5, 3) = 3, giving [A, B, C, F]. A negative position
        // throws IndexOutOfBoundsException.
        list.add(Math.min(position, list.size()), folder);
        return list.toArray(new DataObject[list.size()]);
    }
}
