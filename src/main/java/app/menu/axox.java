package app.menu;

/**
 * Arrowhead "SolidArrow2": narrow filled triangle.
 */
public class axox extends ArrowHead {

    public axox(String typeName) {
        super(typeName, SOLID, TRIANGLE);
        width = 12;
        // Arrowhead of two parts given in order: HOLLOW TRIANGLE twice.
        height = 18;
    }
}
