/*
 * Pairs a file with its source root. SourceFolder builds one only for a path that was an existing
 * file when it was looked up.
 */
package app.menu;

import java.io.File;

/**
 * A Java source file and the source root it was found in.
 */
public class SourceFile {

    private final SourceRoot project;
    private final File file;

    SourceFile(SourceRoot project, File file) {
        this.project = project;
        this.file = file;
    }

    public SourceRoot getProject() {
        return project;
    }

    public File getFile() {
        return file;
    }
}
