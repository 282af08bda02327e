package app.menu;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The program's settings, read once from settings.properties on the class path: the hidden menu
 * and toolbar keys, the option flags that are off, and plain switches.
 */
public class AppSettings {

    private static AppSettings instance;

    private final Properties properties = new Properties();

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    private AppSettings() {
        try (InputStream in = AppSettings.class.getResourceAsStream("/settings.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String v = properties.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v.trim());
    }

    /** The comma-separated values of a list setting, in order. */
    public List<String> getList(String key) {
        List<String> list = new ArrayList<String>();
        for (String s : properties.getProperty(key, "").split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /** Switches off each public static boolean flag of the class that the "off" setting lists. */
    void applyFlags(Class<?> options) {
        List<String> off = getList("off");
        for (Field f : options.getFields()) {
            if (f.getType() == boolean.class && Modifier.isStatic(f.getModifiers()) && off.contains(f.getName())) {
                try {
                    f.setBoolean(null, false);
                } catch (IllegalAccessException e) {
                    ErrorLog.log(e);
                }
            }
        }
    }

    public boolean isLookAndFeelManaged() {
        return getBoolean("lookAndFeelManaged", true);
    }

    public boolean useBuiltInLookAndFeel() {
        return getBoolean("builtInLookAndFeel", true);
    }

    public boolean isEjbEnabled() {
        return getBoolean("ejbEnabled", true);
    }

    /** The setting's text, or the default when it is not set. */
    public String getString(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue).trim();
    }
}
