/*
 * Arrowhead with one part, a HOLLOW CIRCLE, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "HollowCircle1": hollow circle touching the line's end.
 */
public class axoc extends ArrowHead {

    public axoc(String typeName) {
        super(typeName, HOLLOW, CIRCLE);
    }
}
