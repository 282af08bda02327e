/*
 * Checks that LogViewer splits a log into runs that each begin at a start line, lists them in a
 * combo box and counts each run's debug, message, warning and error sections. It then starts
 * DecoderService on a free port and points the decoderUrl system property at it. Clicking the
 * viewer's buttons must then replace the shown text with the service's answer. The finally block
 * clears the property and stops the server, so later tests see neither.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The log viewer splits a log into runs with their level sections, and Decode sends the shown
 * text to the decoder service (the stand-in, on loopback) and shows its answer.
 */
class LogViewerTest {

    static final String LOG = "[2024/05/02 09:14:03] Start Teamwork Server: version 1.0 (main)\n"
            + "[2024/05/02 09:14:03] [debug]\nloading settings\n"
            + "[2024/05/02 09:14:04] [message]\nserver ready\n"
            + "[2024/05/02 09:15:10] [warning]\nslow response\n"
            + "[2024/05/02 09:16:00] Start Floating License Server: version 2 (backup)\n"
            + "[error]\njava.io.IOException: port in use\n";

    @Test
    void runsAndSectionsAreShownAndDecodeShowsTheServiceAnswer() throws Exception {
        LogViewer viewer = new LogViewer("app.log", LOG);
        // The log has two start lines but the combo holds three items, so runs begin at index 1;
        // at first the area shows the whole log unchanged.
        assertEquals(3, viewer.entryCombo.getItemCount());
        assertEquals(LOG, viewer.logArea.getText());
        LogEntry first = viewer.entryCombo.getItemAt(1);
        // The label keeps the start line's time to the minute and appends the parenthesised name
        // from that line.
        assertEquals("2024/05/02 09:14 (main)", first.toString());
        // The first run holds one debug, one message and one warning section and no error section,
        // in that order of the array.
        assertArrayEquals(new int[] { 1, 1, 1, 0 },
                new int[] { first.getDebugCount(), first.getMessageCount(), first.getWarningCount(), first.getErrorCount() });
        // A section's source is the timestamp on its own header line.
        assertEquals("2024/05/02 09:15:10", first.getWarningEntries()[0].source);

        viewer.entryCombo.setSelectedIndex(2);
        String run = viewer.logArea.getText();
        assertTrue(run.startsWith("[2024/05/02 09:16:00] Start Floating License Server"), run);
        LogEntry second = viewer.entryCombo.getItemAt(2);
        assertEquals(1, second.getErrorCount());
        // The error header in the second run has no timestamp on its line, so its source stays
        // null.
        assertNull(second.getErrorEntries()[0].source);

        // Port 0 lets the system choose a free port, which is read back from the server address to
        // build the URL.
        HttpServer server = DecoderService.start(0);
        System.setProperty("decoderUrl", "http://127.0.0.1:" + server.getAddress().getPort() + DecoderService.PATH);
        try {
            // The non-ASCII character makes the sent text more than plain ASCII; the answer must
            // still match it character for character.
            viewer.logArea.setText("line ü\n" + run);
            int[] edits = { 0 };
            // Equal text alone could mean nothing happened, so counted undoable edits prove the
            // answer was written back into the document.
            viewer.logArea.getDocument().addUndoableEditListener(e -> edits[0]++);
            // The buttons are found among the combo's siblings, and every one of them is clicked.
            for (Component c : viewer.entryCombo.getParent().getComponents()) {
                if (c instanceof JButton) {
                    ((JButton) c).doClick();
                }
            }
            assertEquals("line ü\n" + run, viewer.logArea.getText());
            assertTrue(edits[0] > 0, "the answer replaced the text");
        } finally {
            System.clearProperty("decoderUrl");
            server.stop(0);
        }
    }
}
