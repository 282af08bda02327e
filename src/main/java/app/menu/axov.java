package app.menu;

/**
 * Arrowhead "SolidCircleDiamond": filled circle, then a hollow diamond.
 */
public class axov extends ArrowHead {

    public axov(String typeName) {
        super(typeName, SOLID, CIRCLE, HOLLOW, DIAMOND);
    }
}
