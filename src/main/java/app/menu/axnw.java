/*
 * HOLLOW TRIANGLE arrowhead that overwrites the inherited width and height afterwards.
 */
package app.menu;

/**
 * Arrowhead "HollowArrow2": narrow hollow triangle.
 */
public class axnw extends ArrowHead {

    public axnw(String typeName) {
        super(typeName, HOLLOW, TRIANGLE);
        width = 12;
        height = 18;
    }
}
