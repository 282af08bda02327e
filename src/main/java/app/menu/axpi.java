package app.menu;

/**
 * Arrowhead "SlopeLine1": one side of an open arrow.
 */
public class axpi extends ArrowHead {

    public axpi(String typeName) {
        super(typeName, OPEN, SLOPE1);
    }
}
