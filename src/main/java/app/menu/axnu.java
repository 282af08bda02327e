package app.menu;

/**
 * Arrowhead "SolidArrow3": wide filled triangle.
 */
public class axnu extends ArrowHead {

    public axnu(String typeName) {
        super(typeName, SOLID, TRIANGLE);
        width = 24;
        height = 10;
    }
}
