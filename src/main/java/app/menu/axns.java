/*
 * Arrowhead with one part, a SOLID RECTANGLE, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "SolidRectangle": filled rectangle.
 */
public class axns extends ArrowHead {

    public axns(String typeName) {
        super(typeName, SOLID, RECTANGLE);
    }
}
