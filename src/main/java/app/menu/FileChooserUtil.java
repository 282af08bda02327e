/*
 * Opens a Swing file chooser in the shared current folder and can preselect a path. It records the
 * folder the user approved in, so the next chooser starts there.
 */
package app.menu;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * File choosers that start at a given path, or in the folder the user last worked in.
 */
public class FileChooserUtil {

    /**
     * Shows a chooser of the dialog type and selection mode (JFileChooser's constants) with the
     * filters, the first one selected; gives the chosen file, or null.
     */
    public static File chooseFile(Component parent, String path, int dialogType, FileFilter[] filters, int selectionMode,
            String approveText) {
        // Every chooser starts in the folder that CurrentFolder holds.
        JFileChooser fc = new JFileChooser(CurrentFolder.getInstance().getDirectory());
        // A null or whitespace-only path preselects nothing. Otherwise the trimmed path is used,
        // so " a.idl " selects "a.idl".
        if (path != null && !path.trim().isEmpty()) {
            fc.setSelectedFile(new File(path.trim()));
        }
        fc.setDialogType(dialogType);
        fc.setFileSelectionMode(selectionMode);
        for (FileFilter filter : filters) {
            fc.addChoosableFileFilter(filter);
        }
        // The first filter becomes the active one. An empty array leaves the chooser's own default
        // filter active.
        if (filters.length > 0) {
            fc.setFileFilter(filters[0]);
        }
        fc.setApproveButtonText(approveText);
        // Cancel, close or error gives null and leaves the current folder unchanged. Passing null
        // keeps the approve text set above.
        if (fc.showDialog(parent, null) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        // The folder is recorded only after an approval.
        CurrentFolder.getInstance().setDirectory(fc.getCurrentDirectory());
        return fc.getSelectedFile();
    }
}
