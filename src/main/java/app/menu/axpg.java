package app.menu;

/**
 * Arrowhead "ArcArrow": open arrow with curved sides.
 */
public class axpg extends ArrowHead {

    public axpg(String typeName) {
        // Arrowhead with one part, a SOLID ARC, at inherited size.
        super(typeName, OPEN, ARC);
    }
}
