/*
 * Arrowhead of two parts in order: OPEN SHRINK, then HOLLOW CIRCLE.
 */
package app.menu;

/**
 * Arrowhead "ShrinkCircle": spreading strokes, then a hollow circle.
 */
public class axol extends ArrowHead {

    public axol(String typeName) {
        super(typeName, OPEN, SHRINK, HOLLOW, CIRCLE);
    }
}
