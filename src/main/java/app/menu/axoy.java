package app.menu;

/**
 * Arrowhead "DoubleHollowArrow": two hollow triangles.
 */
public class axoy extends ArrowHead {

    public axoy(String typeName) {
        // Arrowhead with one part, HOLLOW CENTRED_CIRCLE, at inherited size.
        super(typeName, HOLLOW, TRIANGLE, HOLLOW, TRIANGLE);
    }
}
