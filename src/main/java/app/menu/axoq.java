package app.menu;

/**
 * Arrowhead "CircleThreeStraightLine": hollow circle, then three strokes across.
 */
public class axoq extends ArrowHead {

    public axoq(String typeName) {
        super(typeName, HOLLOW, CIRCLE, OPEN, BAR, OPEN, BAR, OPEN, BAR);
    }
}
