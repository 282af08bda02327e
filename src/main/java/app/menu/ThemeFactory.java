/*
 * Makes a new Theme on every call; nothing is cached.
 */
package app.menu;

/**
 * Makes the theme of the built-in look and feel.
 */
public class ThemeFactory {

    public static Theme createTheme() {
        return new Theme();
    }
}
