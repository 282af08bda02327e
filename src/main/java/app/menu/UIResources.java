/*
 * Keeps the current theme in a static field and loads icons by path through Icons.
 */
package app.menu;

import javax.swing.Icon;

/**
 * The resources of the built-in look and feel: its current theme and its icons.
 */
public class UIResources {

    private static Theme currentTheme;

    public static void setCurrentTheme(Theme theme) {
        currentTheme = theme;
    }

    public static Icon loadIcon(String path) {
        return Icons.getIcon(path);
    }
}
