/*
 * Walks a source root one folder at a time. Class a.b.C is reached by getSubfolder("a"), then
 * getSubfolder("b"), then getFile("C.java").
 */
package app.menu;

import java.io.File;

/**
 * A folder under a source root.
 */
public class SourceFolder {

    private final SourceRoot root;
    private final File dir;

    SourceFolder(SourceRoot root, File dir) {
        this.root = root;
        this.dir = dir;
    }

    /** The subfolder of that name, or null. */
    public SourceFolder getSubfolder(String name) {
        File d = new File(dir, name);
        // Checked at call time: a missing name or a plain file gives null, and each call makes a
        // new wrapper.
        return d.isDirectory() ? new SourceFolder(root, d) : null;
    }

    /** The file of that name in this folder, or null. */
    public SourceFile getFile(String name) {
        File f = new File(dir, name);
        return f.isFile() ? new SourceFile(root, f) : null;
    }

    public String getPath() {
        return dir.getPath();
    }
}
