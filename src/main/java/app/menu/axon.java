package app.menu;

/**
 * Arrowhead "StraightCircle": a stroke across, then a hollow circle.
 */
public class axon extends ArrowHead {

    public axon(String typeName) {
        super(typeName, OPEN, BAR, HOLLOW, CIRCLE);
    }
}
