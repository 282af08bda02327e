package app.menu;

/**
 * Arrowhead "CircleTwoStraightLine": hollow circle, then two strokes across.
 */
public class axop extends ArrowHead {

    public axop(String typeName) {
        super(typeName, HOLLOW, CIRCLE, OPEN, BAR, OPEN, BAR);
    }
}
