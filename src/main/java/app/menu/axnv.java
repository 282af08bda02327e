/*
 * Arrowhead with one part, a HOLLOW TRIANGLE, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "HollowArrow1": hollow triangle.
 */
public class axnv extends ArrowHead {

    public axnv(String typeName) {
        super(typeName, HOLLOW, TRIANGLE);
    }
}
