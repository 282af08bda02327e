/*
 * Counts running operations in one shared, synchronized counter. Each begin adds one and each end
 * takes one off, never going below zero, so nested operations keep shouldRefreshView true until
 * the last one ends.
 */
package app.menu;

/**
 * The long operations that run. A synchronization begins one and ends it however it stops.
 */
public class ProgressTracker {

    private static final ProgressTracker instance = new ProgressTracker();

    private int running;

    public static ProgressTracker getInstance() {
        return instance;
    }

    public synchronized void beginOperation() {
        running++;
    }

    public synchronized void endOperation() {
        if (running > 0) {
            running--;
        }
    }

    /** Whether an operation runs, whose end refreshes the view. */
    public synchronized boolean shouldRefreshView() {
        return running > 0;
    }
}
