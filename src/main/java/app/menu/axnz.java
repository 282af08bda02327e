/*
 * Arrowhead with one part, HOLLOW ARROW_ARC2, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "HollowArrowArc2": hollow triangle with its base curved out.
 */
public class axnz extends ArrowHead {

    public axnz(String typeName) {
        super(typeName, HOLLOW, ARROW_ARC2);
    }
}
