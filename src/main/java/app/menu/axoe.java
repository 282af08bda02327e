/*
 * Arrowhead with one part, a HOLLOW DIAMOND, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "HollowDiamond": hollow diamond.
 */
public class axoe extends ArrowHead {

    public axoe(String typeName) {
        super(typeName, HOLLOW, DIAMOND);
    }
}
