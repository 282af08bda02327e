/*
 * Arrowhead with one part, a SOLID CIRCLE, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "SolidCircle1": filled circle touching the line's end.
 */
public class axnr extends ArrowHead {

    public axnr(String typeName) {
        super(typeName, SOLID, CIRCLE);
    }
}
