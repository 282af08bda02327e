package app.menu;

/**
 * Arrowhead "SolidCircleTwoStraightLine": filled circle, then two strokes across.
 */
public class axot extends ArrowHead {

    public axot(String typeName) {
        super(typeName, SOLID, CIRCLE, OPEN, BAR, OPEN, BAR);
    }
}
