/*
 * A single shared on/off flag, reached through getInstance, which starts false and changes only
 * through setEnabled.
 */
package app.menu;

/**
 * Whether the model and the code are kept in step automatically.
 */
public class AutoSync {

    /**
     * Created once, when the class loads.
     */
    private static final AutoSync instance = new AutoSync();

    private boolean enabled;

    public static AutoSync getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }
}
