package app.menu;

/**
 * Arrowhead "SolidArrowArc1": filled triangle with its base curved in.
 */
public class axpe extends ArrowHead {

    public axpe(String typeName) {
        // Arrowhead with one part, SOLID ARROW_ARC2, at inherited size.
        super(typeName, SOLID, ARROW_ARC1);
    }
}
