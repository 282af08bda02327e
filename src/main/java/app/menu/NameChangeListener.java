/*
 * Callback that receives the new name an editor displays.
 */
package app.menu;

/** Hears of the name that an editor shows. */
public interface NameChangeListener {
    void nameChanged(String name);
}
