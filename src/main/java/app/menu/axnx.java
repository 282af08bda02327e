/*
 * HOLLOW TRIANGLE arrowhead that overwrites the inherited width and height afterwards.
 */
package app.menu;

/**
 * Arrowhead "HollowArrow3": wide hollow triangle.
 */
public class axnx extends ArrowHead {

    public axnx(String typeName) {
        super(typeName, HOLLOW, TRIANGLE);
        width = 24;
        height = 10;
    }
}
