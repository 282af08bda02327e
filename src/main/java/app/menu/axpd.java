package app.menu;

/**
 * Arrowhead "DoubleArrowOneStraightLine": two open arrows, then a stroke across.
 */
public class axpd extends ArrowHead {

    public axpd(String typeName) {
        // Arrowhead with one part, SOLID ARROW_ARC1, at inherited size.
        super(typeName, OPEN, TRIANGLE, OPEN, TRIANGLE, OPEN, BAR);
    }
}
