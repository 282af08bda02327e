/*
 * Opens a source file as a new stream, which the caller must close. The root given to the
 * constructor is not kept.
 */
package app.menu;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the source files of a source root.
 */
public class SourceReader {

    public SourceReader(SourceRoot project) {
    }

    public InputStream open(SourceFile f) throws IOException {
        return new FileInputStream(f.getFile());
    }
}
