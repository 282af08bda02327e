/*
 * Closes the path combo's drop-down list whenever its text editor loses focus, so the list never
 * stays open after focus moves away.
 */
package app.menu;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PopupFocusListener implements FocusListener {
    final UmlxImportDialog dialog;

    PopupFocusListener(UmlxImportDialog dialog) {
        this.dialog = dialog;
    }

    public void focusGained(FocusEvent event) {
    }

    public void focusLost(FocusEvent event) {
        dialog.pathCombo.hidePopup();
    }
}
