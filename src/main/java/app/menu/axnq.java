/*
 * Arrowhead with one part, an OPEN TRIANGLE, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "Arrow1": open arrow.
 */
public class axnq extends ArrowHead {

    public axnq(String typeName) {
        super(typeName, OPEN, TRIANGLE);
    }
}
