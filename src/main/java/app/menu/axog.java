/*
 * Arrowhead with one part, an OPEN BAR, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "OneStraightLine": one stroke across the line.
 */
public class axog extends ArrowHead {

    public axog(String typeName) {
        super(typeName, OPEN, BAR);
    }
}
