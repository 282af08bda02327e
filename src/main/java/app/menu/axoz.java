package app.menu;

/**
 * Arrowhead "HollowCircle2": hollow circle round the line's end.
 */
public class axoz extends ArrowHead {

    public axoz(String typeName) {
        // Arrowhead with one part, SOLID CENTRED_CIRCLE, at inherited size.
        super(typeName, HOLLOW, CENTRED_CIRCLE);
    }
}
