package app.menu;

/**
 * Arrowhead "SolidCircle2": filled circle round the line's end.
 */
public class axpa extends ArrowHead {

    public axpa(String typeName) {
        // Arrowhead of two parts given in order: OPEN TRIANGLE twice.
        super(typeName, SOLID, CENTRED_CIRCLE);
    }
}
