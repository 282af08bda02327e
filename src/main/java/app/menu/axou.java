package app.menu;

/**
 * Arrowhead "SolidCircleThreeStraightLine": filled circle, then three strokes across.
 */
public class axou extends ArrowHead {

    public axou(String typeName) {
        super(typeName, SOLID, CIRCLE, OPEN, BAR, OPEN, BAR, OPEN, BAR);
    }
}
