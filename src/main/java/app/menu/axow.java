package app.menu;

/**
 * Arrowhead "DoubleSolidArrow": two filled triangles.
 */
public class axow extends ArrowHead {

    public axow(String typeName) {
        super(typeName, SOLID, TRIANGLE, SOLID, TRIANGLE);
    }
}
