/*
 * Arrowhead with one part, HOLLOW ARROW_ARC1, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "HollowArrowArc1": hollow triangle with its base curved in.
 */
public class axny extends ArrowHead {

    public axny(String typeName) {
        super(typeName, HOLLOW, ARROW_ARC1);
    }
}
