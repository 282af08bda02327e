/*
 * OPEN TRIANGLE arrowhead that overwrites the inherited width and height.
 */
package app.menu;

/**
 * Arrowhead "Arrow3": wide open arrow.
 */
public class axnt extends ArrowHead {

    public axnt(String typeName) {
        super(typeName, OPEN, TRIANGLE);
        width = 24;
        height = 10;
    }
}
