/*
 * Single shared instance that opens bundled resources through this class.
 */
package app.menu;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the files the program ships with, which are resources next to its classes.
 */
public class ResourceLocator {

    private static final ResourceLocator instance = new ResourceLocator();

    public static ResourceLocator getInstance() {
        return instance;
    }

    public InputStream openResource(String name) throws IOException {
        // Class.getResourceAsStream resolves a name without a leading "/" against the app/menu
        // package, and a name with one from the classpath root.
        InputStream in = ResourceLocator.class.getResourceAsStream(name);
        // A missing resource becomes a FileNotFoundException carrying the name, so callers never
        // get null; they must close the stream themselves.
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }
}
