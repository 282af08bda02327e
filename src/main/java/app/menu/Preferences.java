package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's preferences, from the settings.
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
}
