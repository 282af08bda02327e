package app.menu;

import java.awt.Cursor;
import java.awt.Frame;

/** The long operations that run: while one runs the main window shows the wait cursor. */
public class ProgressTracker {

    private static final ProgressTracker instance = new ProgressTracker();

    private int running;

    public static ProgressTracker getInstance() {
        return instance;
    }

    public synchronized void beginOperation() {
        running++;
        setCursor(Cursor.WAIT_CURSOR);
    }

    public synchronized void endOperation() {
        if (running > 0 && --running == 0) {
            setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    /** Whether an operation runs, whose end refreshes the view. */
    public synchronized boolean shouldRefreshView() {
        return running > 0;
    }

    public synchronized boolean isRunning() {
        return running > 0;
    }

    private static void setCursor(int cursor) {
        Frame f = ProjectManager2.getInstance().getMainFrame();
        if (f != null) {
            f.setCursor(Cursor.getPredefinedCursor(cursor));
        }
    }
}
