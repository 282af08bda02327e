package app.menu;

/**
 * Arrowhead "SolidArrowArc2": filled triangle with its base curved out.
 */
public class axpf extends ArrowHead {

    public axpf(String typeName) {
        // Arrowhead with one part, an OPEN ARC, at inherited size.
        super(typeName, SOLID, ARROW_ARC2);
    }
}
