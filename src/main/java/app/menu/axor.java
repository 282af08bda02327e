package app.menu;

/**
 * Arrowhead "CircleDiamond": hollow circle, then a hollow diamond.
 */
public class axor extends ArrowHead {

    public axor(String typeName) {
        super(typeName, HOLLOW, CIRCLE, HOLLOW, DIAMOND);
    }
}
