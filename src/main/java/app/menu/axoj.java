/*
 * Arrowhead with one part, OPEN SHRINK, at inherited size.
 */
package app.menu;

/**
 * Arrowhead "Shrink": three strokes spreading to the line's end.
 */
public class axoj extends ArrowHead {

    public axoj(String typeName) {
        super(typeName, OPEN, SHRINK);
    }
}
