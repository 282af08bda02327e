/*
 * Arrowhead of two parts in order: OPEN SHRINK, then OPEN BAR.
 */
package app.menu;

/**
 * Arrowhead "ShrinkOneLine": spreading strokes, then a stroke across.
 */
public class axok extends ArrowHead {

    public axok(String typeName) {
        super(typeName, OPEN, SHRINK, OPEN, BAR);
    }
}
