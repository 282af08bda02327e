/*
 * Lets the Enter key in the path editor submit the dialog through onOk.
 */
package app.menu;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class EnterKeyListener implements KeyListener {
    final UmlxImportDialog dialog;

    EnterKeyListener(UmlxImportDialog dialog) {
        this.dialog = dialog;
    }

    public void keyTyped(KeyEvent event) {
    }

    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            // While the combo's list is open, Enter is left to pick an entry and does not submit.
            if (!dialog.pathCombo.isPopupVisible()) {
                dialog.onOk();
            }
        }
    }

    public void keyReleased(KeyEvent event) {
    }
}
