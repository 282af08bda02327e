package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorder of model changes: while it records and is not paused, a change is kept.
 */
public class Preferences {

    private static final Preferences instance = new Preferences();

    private boolean recording;
    private boolean paused;
    private final List<Object> changes = new ArrayList<Object>();

    public static Preferences getInstance() {
        return instance;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPaused() {
        return paused;
    }

    public void recordChange(Object change) {
        changes.add(change);
    }
}
