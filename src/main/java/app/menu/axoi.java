/*
 * Arrowhead of three parts given in order: OPEN BAR thrice.
 */
package app.menu;

/**
 * Arrowhead "ThreeStraightLine": three strokes across the line.
 */
public class axoi extends ArrowHead {

    public axoi(String typeName) {
        super(typeName, OPEN, BAR, OPEN, BAR, OPEN, BAR);
    }
}
