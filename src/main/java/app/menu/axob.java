/*
 * Arrowhead with one part, a SOLID TRIANGLE, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "SolidArrow1": filled triangle.
 */
public class axob extends ArrowHead {

    public axob(String typeName) {
        super(typeName, SOLID, TRIANGLE);
    }
}
