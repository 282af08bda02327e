/*
 * The font and text colour that a theme supplies, as Theme implements them.
 */
package app.menu;

import java.awt.Color;
import java.awt.Font;

/**
 * The values of a theme that the defaults customizers use.
 */
public interface ThemeValues {

    Font getControlFont();

    Color getTextColor();
}
