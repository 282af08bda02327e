/*
 * Drives the dialog without showing any window. The test fills its path field, fires Enter at the
 * dialog's own Enter listener and reads each answer from the ActionRequest whose content the
 * dialog is. The dialog is set into the request before onShow is called and before any path is
 * typed.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Visual UML import dialog takes a recent, typed path and two options, refuses a missing file
 * and gives its result on Enter or Cancel.
 */
class UmlxImportDialogTest {

    @TempDir
    Path dir;

    /**
     * Calls keyPressed on each EnterKeyListener of the field and skips every other listener. The
     * result is therefore set before the next assertion runs, and no focus or event queue is
     * needed.
     */
    private static void enter(JTextField field) {
        for (KeyListener l : field.getKeyListeners()) {
            if (l instanceof EnterKeyListener) {
                l.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
        }
    }

    @Test
    void recentOrTypedPathAndOptionsGiveTheResultOnlyForAnExistingFile() throws Exception {
        String older = Files.writeString(dir.resolve("old.umlx"), "<umlx/>").toString();
        String newest = Files.writeString(dir.resolve("shop.umlx"), "<umlx/>").toString();
        UmlxImportDialog dialog = new UmlxImportDialog(new String[] { older, newest }, true, false);
        ActionRequest request = ActionRequest.create(null, true, 4);
        request.setContent(dialog);
        dialog.onShow();
        // The recent paths are given oldest first, yet the newest is item 0 of the combo. It names
        // an existing file, so OK starts enabled.
        assertEquals(newest, dialog.pathCombo.getItemAt(0));
        assertTrue(dialog.getOkButton().isEnabled());

        // The combo's editor is a text field, and OK follows its text from here on: a path with no
        // file behind it disables OK.
        JTextField path = (JTextField) dialog.pathCombo.getEditor().getEditorComponent();
        path.setText(dir.resolve("missing.umlx").toString());
        assertFalse(dialog.getOkButton().isEnabled());
        enter(path);
        // Enter on a missing file leaves the result at -1.
        assertEquals(-1, request.getResult());

        path.setText(older);
        assertTrue(dialog.getOkButton().isEnabled());
        enter(path);
        // With an existing file, Enter answers 0. getFile then gives the typed path, and the two
        // options give the constructor's true and false.
        assertEquals(0, request.getResult());
        assertEquals(new File(older), dialog.getFile());
        assertTrue(dialog.isImportColorFont());
        assertFalse(dialog.isAutoFit());

        dialog.onCancel();
        // Cancel after that replaces the result with 2.
        assertEquals(2, request.getResult());
    }
}
