package app.menu;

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
}
