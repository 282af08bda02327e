/*
 * Keeps one shared folder, starting at the user.home directory, and hands it out either as a File
 * or, through FileUtil, as a normalized absolute FileObject; getFileObject and getFolder give the
 * same result.
 */
package app.menu;

import java.io.File;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

/**
 * The folder the user last worked in: the folder last chosen in a
 * file dialog, or the user's home folder at first.
 */
public class CurrentFolder {

    private static final CurrentFolder instance = new CurrentFolder();

    private File folder = new File(System.getProperty("user.home"));

    public static CurrentFolder getInstance() {
        return instance;
    }

    public FileObject getFolder() {
        return FileUtil.toFileObject(FileUtil.normalizeFile(folder.getAbsoluteFile()));
    }

    public FileObject getFileObject() {
        return getFolder();
    }

    public File getDirectory() {
        return folder;
    }

    public void setDirectory(File dir) {
        // Null, plain files and paths that do not exist are ignored, so a bad choice keeps the
        // previous folder.
        if (dir != null && dir.isDirectory()) {
            folder = dir;
        }
    }
}
