/*
 * One step of theme installation: it copies chosen theme values into a UIDefaults table.
 */
package app.menu;

import javax.swing.UIDefaults;

/**
 * Puts a group of a theme's values into the look and feel's defaults.
 */
public interface DefaultsCustomizer {

    void apply(ThemeValues theme, UIDefaults table);
}
