package app.menu;

/**
 * Arrowhead "SolidCircleOneStraightLine": filled circle, then a stroke across.
 */
public class axos extends ArrowHead {

    public axos(String typeName) {
        super(typeName, SOLID, CIRCLE, OPEN, BAR);
    }
}
