package app.menu;

/**
 * Arrowhead "CircleOneStraightLine": hollow circle, then a stroke across.
 */
public class axoo extends ArrowHead {

    public axoo(String typeName) {
        super(typeName, HOLLOW, CIRCLE, OPEN, BAR);
    }
}
