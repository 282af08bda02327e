package app.menu;

/**
 * Arrowhead "SolidArcArrow": filled arrow with curved sides.
 */
public class axph extends ArrowHead {

    public axph(String typeName) {
        // Arrowhead with one part, OPEN SLOPE1, at inherited size.
        super(typeName, SOLID, ARC);
    }
}
