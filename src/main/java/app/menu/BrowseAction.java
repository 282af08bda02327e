/*
 * Handles the browse button: it opens a file chooser that starts from the selected path and shows
 * only .umlx files, then passes the chosen file back to the dialog's path combo.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.filechooser.FileFilter;

class BrowseAction implements ActionListener {
    final UmlxImportDialog dialog;

    BrowseAction(UmlxImportDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        FileFilter[] filters = new FileFilter[1];
        filters[0] = new UmlxFileFilter(dialog);
        File file = FileChooserUtil.chooseFile(
                dialog.panel,
                ((String) dialog.pathCombo.getSelectedItem()),
                2,
                filters,
                0,
                Messages.getInstance().getString("Import"));
        // A null file means nothing was picked, so the combo stays as it was; otherwise the
        // absolute path becomes the first item and is selected.
        if (file != null) {
            String path = file.getAbsolutePath();
            dialog.pathCombo.insertItemAt(path, 0);
            dialog.pathCombo.setSelectedItem(path);
        }
    }
}
