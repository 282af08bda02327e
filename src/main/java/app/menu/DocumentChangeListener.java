/*
 * Keeps the dialog's Import button in step with the path editor by checking the path again
 * whenever its text is inserted, removed or changed.
 */
package app.menu;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener {
    final UmlxImportDialog dialog;

    DocumentChangeListener(UmlxImportDialog dialog) {
        this.dialog = dialog;
    }

    public void removeUpdate(DocumentEvent event) {
        dialog.updateImportButton();
    }

    public void insertUpdate(DocumentEvent event) {
        dialog.updateImportButton();
    }

    public void changedUpdate(DocumentEvent event) {
        dialog.updateImportButton();
    }
}
