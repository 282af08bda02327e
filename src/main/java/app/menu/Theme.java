/*
 * Supplies fixed theme values: one plain 12-point Dialog font made per instance, and a text colour
 * parsed with Color.decode from the control-text entry of its SystemColors. That entry's text must
 * therefore be a number that Color.decode accepts.
 */
package app.menu;

import java.awt.Color;
import java.awt.Font;

/**
 * The built-in look and feel's theme: its font, text colour and system colours.
 */
public class Theme implements ThemeValues {

    private final Font controlFont = new Font(Font.DIALOG, Font.PLAIN, 12);
    private final SystemColors systemColors = new SystemColors();

    public Font getControlFont() {
        return controlFont;
    }

    public Color getTextColor() {
        return Color.decode(systemColors.getControlText().toString());
    }

    public SystemColors getSystemColors() {
        return systemColors;
    }
}
