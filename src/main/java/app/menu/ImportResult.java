/*
 * Fixed holder for what the import dialog returns: the chosen file and the state of its two option
 * check boxes.
 */
package app.menu;

import java.io.File;

public class ImportResult {

    public final File file;
    public final boolean importColorFont;
    public final boolean autoFit;

    public ImportResult(File file, boolean importColorFont, boolean autoFit) {
        this.file = file;
        this.importColorFont = importColorFont;
        this.autoFit = autoFit;
    }

}
