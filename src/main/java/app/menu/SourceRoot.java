/*
 * Starting point for walking sources: getFolder gives a new SourceFolder at the root directory on
 * each call.
 */
package app.menu;

import java.io.File;

/**
 * A folder of Java sources laid out by package: class a.b.C is in a/b/C.java under it.
 */
public class SourceRoot {

    private final File dir;

    public SourceRoot(File dir) {
        this.dir = dir;
    }

    public SourceFolder getFolder() {
        return new SourceFolder(this, dir);
    }
}
