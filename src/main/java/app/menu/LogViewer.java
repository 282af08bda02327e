/*
 * A standalone log viewer. main reads the file and builds the viewer on the event thread. The
 * constructor parses the text into LogEntry items for the combo, attaches the selection and Decode
 * listeners, and shows the first item. showEntry is the one place that fills the text area. It
 * clears the old highlights, marks warning and then error sections, and updates the counts label.
 * The frame and UI fields are package-visible so that the listeners can reach them.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

/**
 * The log viewer, a tool of its own: a log file split into its runs (the combo: the whole log, then
 * one entry a run), the chosen run's text with its warning and error sections marked and its
 * sections counted by level, and Decode, which sends the text to the decoder service (the
 * decoderUrl setting) and shows its answer.
 */
public class LogViewer {

    /**
     * Warnings are highlighted in pale yellow and errors in pale red.
     */
    private static final Highlighter.HighlightPainter WARNING = new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 240, 170));
    private static final Highlighter.HighlightPainter ERROR = new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 200, 200));

    /**
     * Stays null until show() runs.
     */
    JFrame frame;
    final JTextArea logArea = new JTextArea();
    final JScrollPane logScrollPane = new JScrollPane(logArea);
    final JComboBox<LogEntry> entryCombo;
    private final JLabel counts = new JLabel();
    private final JPanel panel = new JPanel(new BorderLayout());
    private final String name;

    LogViewer(String name, String text) {
        this.name = name;
        entryCombo = new JComboBox<LogEntry>(LogEntry.parseLog(text));
        entryCombo.addItemListener(new LogSelectionListener(this));
        JButton decode = new JButton(Messages.getInstance().getString("Decode"));
        decode.addActionListener(new DecodeLogListener(this));
        logArea.setEditable(false);
        logArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(Messages.getInstance().getString("Run:")));
        top.add(entryCombo);
        top.add(decode);
        top.add(counts);
        panel.add(top, BorderLayout.NORTH);
        panel.add(logScrollPane, BorderLayout.CENTER);
        showEntry((LogEntry) entryCombo.getSelectedItem());
    }

    String getLoginKey() {
        return AppSettings.getInstance().getString("decoderLoginKey", "");
    }

    void showEntry(LogEntry entry) {
        logArea.setText(entry.text);
        logArea.setCaretPosition(0);
        // Highlights are offsets into the old text, so they are removed before the new entry's
        // sections are marked.
        logArea.getHighlighter().removeAllHighlights();
        mark(entry.getWarningEntries(), WARNING);
        mark(entry.getErrorEntries(), ERROR);
        counts.setText(Messages.getInstance().getString("debug") + " " + entry.getDebugCount() + ", "
                + Messages.getInstance().getString("message") + " " + entry.getMessageCount() + ", "
                + Messages.getInstance().getString("warning") + " " + entry.getWarningCount() + ", "
                + Messages.getInstance().getString("error") + " " + entry.getErrorCount());
    }

    private void mark(LogSection[] sections, Highlighter.HighlightPainter painter) {
        for (LogSection section : sections) {
            try {
                // The section covers the offsets start to start+length. A range outside the text
                // is logged and skipped, and the remaining sections are still marked.
                logArea.getHighlighter().addHighlight(section.start, section.start + section.length, painter);
            } catch (BadLocationException e) {
                ErrorLog.log(e);
            }
        }
    }

    void show() {
        frame = new JFrame(name + " - " + Messages.getInstance().getString("Log Viewer"));
        frame.setContentPane(panel);
        // Closing the window ends the whole process.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(1000, 650);
        frame.setVisible(true);
    }

    /** Opens the log file named on the command line; a file that can't be read gives a message. */
    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("Usage: LogViewer <log file>");
            // Exit code 2 for wrong usage; exit code 1 below for an unreadable file.
            System.exit(2);
        }
        File file = new File(args[0]);
        String text;
        try {
            // The bytes are decoded with the platform's default charset.
            text = new String(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            String message = Messages.getInstance().getString("Cannot read the log file ") + file.getAbsolutePath()
                    + (file.exists() ? ": " + e.getMessage() : ": " + Messages.getInstance().getString("no such file"));
            Dialogs.showMessage(null, message, Messages.getInstance().getString("Log Viewer"), JOptionPane.ERROR_MESSAGE);
            System.exit(1);
            // The return makes text definitely assigned for the code that follows.
            return;
        }
        SwingUtilities.invokeLater(() -> new LogViewer(file.getName(), text).show());
    }
}
