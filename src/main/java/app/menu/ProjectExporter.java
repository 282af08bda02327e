/*
 * chooseTarget shows a save dialog filtered to .vpp files and returns the chosen file. export
 * copies a source file onto that target, overwriting one that already exists.
 */
package app.menu;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Copies the project file to a place the user chooses.
 */
public class ProjectExporter {

    /** Asks for the target file, starting in the folder; null when the user cancels. */
    public static File chooseTarget(File folder, JFrame owner) {
        // The folder must not be null; the filter only limits which files are listed and adds no
        // extension to the chosen name.
        JFileChooser fc = new JFileChooser(folder.getAbsoluteFile());
        fc.setFileFilter(new FileNameExtensionFilter(Messages.getInstance().format("{0} Project", new String[]{ProductInfo.productName}), "vpp"));
        return fc.showSaveDialog(owner) == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
    }

    /** Copies the file; false when the target cannot be written. */
    public boolean export(File source, File target) {
        try {
            // Any I/O failure, such as a missing source or a target that cannot be written, is
            // logged and reported as false.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            ErrorLog.log(e);
            return false;
        }
    }
}
