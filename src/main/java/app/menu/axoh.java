/*
 * Arrowhead of two parts given in order: OPEN BAR twice.
 */
package app.menu;

/**
 * Arrowhead "TwoStraightLine": two strokes across the line.
 */
public class axoh extends ArrowHead {

    public axoh(String typeName) {
        super(typeName, OPEN, BAR, OPEN, BAR);
    }
}
