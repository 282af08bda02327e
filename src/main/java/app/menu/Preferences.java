/*
 * One eagerly made instance reads the date and time patterns from the settings on each call, with
 * defaults when they are unset, and keeps recorded changes in a list used as a stack. recordChange
 * and pushCompound append to it. popChange only looks at the last entry and discard removes from
 * the end, so reading and then removing the newest change takes popChange followed by discard(1).
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's preferences, from the settings, and the history of model changes that can be undone,
 * newest last. The history records only while recording is on; nothing in this build turns it on.
 */
public class Preferences {

    private static final Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    public String getDatePattern() {
        return AppSettings.getInstance().getString("datePattern", "yyyy-MM-dd");
    }

    public String getTimePattern() {
        return AppSettings.getInstance().getString("timePattern", "HH:mm");
    }

    private boolean recording;

    private boolean paused;

    private final List<Object> changes = new ArrayList<Object>();

    public boolean isRecording() {
        return recording;
    }

    public boolean isPaused() {
        return paused;
    }

    public void recordChange(Object change) {
        changes.add(change);
    }

    public boolean isSuspended() {
        return isPaused();
    }

    public int getStackSize() {
        return changes.size();
    }

    /** The newest change; it stays until discard takes it. */
    public RecordedChange popChange() {
        // On an empty history this throws IndexOutOfBoundsException, and the newest entry must be
        // a RecordedChange or the cast fails.
        return (RecordedChange) changes.get(changes.size() - 1);
    }

    /** Takes the newest changes off. */
    public void discard(int count) {
        for (int i = 0; i < count; i++) {
            // Removing from the end keeps the older changes in place; a count above getStackSize
            // removes everything and then throws IndexOutOfBoundsException.
            changes.remove(changes.size() - 1);
        }
    }

    public void pushCompound(CompoundChange change) {
        recordChange(change);
    }
}
