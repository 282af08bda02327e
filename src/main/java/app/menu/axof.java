/*
 * Arrowhead with one part, OPEN SLOPE2, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "SlopeLine2": slanted stroke across the line.
 */
public class axof extends ArrowHead {

    public axof(String typeName) {
        super(typeName, OPEN, SLOPE2);
    }
}
