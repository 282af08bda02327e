/*
 * Arrowhead with one part, a HOLLOW ARC, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "HollowArcArrow": hollow arrow with curved sides.
 */
public class axoa extends ArrowHead {

    public axoa(String typeName) {
        super(typeName, HOLLOW, ARC);
    }
}
