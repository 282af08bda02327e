/*
 * Writes the text as UTF-8 to the path, replacing any earlier content; an I/O failure goes to
 * ErrorLog and is not passed back to the caller.
 */
package app.menu;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Writes property-list text to a file. */
public class PlistWriter {

    public static void write(String text, String path) {
        try {
            Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }
}
