package app.menu;

/**
 * Arrowhead "DoubleArrow": two open arrows.
 */
public class axpb extends ArrowHead {

    public axpb(String typeName) {
        // Arrowhead of two parts in order: OPEN TRIANGLE, then OPEN BAR.
        super(typeName, OPEN, TRIANGLE, OPEN, TRIANGLE);
    }
}
