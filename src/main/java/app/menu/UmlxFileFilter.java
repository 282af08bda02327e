/*
 * File chooser filter that lists folders and files whose names end in .umlx, ignoring case, so
 * Model.umlx and MODEL.UMLX are both shown.
 */
package app.menu;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class UmlxFileFilter extends FileFilter {

    final UmlxImportDialog dialog;

    UmlxFileFilter(UmlxImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isDirectory()) {
            return file.getName().toLowerCase().endsWith(".umlx");
        }
        // Folders always pass so the user can still open them and look inside.
        return true;
    }

    @Override
    public String getDescription() {
        return Messages.getInstance().getString("Visual UML XML File") + " (*.Umlx)";
    }
}
