/*
 * OPEN TRIANGLE arrowhead that overwrites the inherited width and height afterwards.
 */
package app.menu;

/**
 * Arrowhead "Arrow2": narrow open arrow.
 */
public class axom extends ArrowHead {

    public axom(String typeName) {
        super(typeName, OPEN, TRIANGLE);
        width = 12;
        height = 18;
    }
}
