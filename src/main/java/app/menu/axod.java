/*
 * Arrowhead with one part, a HOLLOW RECTANGLE, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "HollowRectangle": hollow rectangle.
 */
public class axod extends ArrowHead {

    public axod(String typeName) {
        super(typeName, HOLLOW, RECTANGLE);
    }
}
