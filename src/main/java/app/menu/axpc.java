package app.menu;

/**
 * Arrowhead "ArrowOneStraightLine": open arrow, then a stroke across.
 */
public class axpc extends ArrowHead {

    public axpc(String typeName) {
        // Arrowhead of three parts in order: OPEN TRIANGLE twice, then OPEN BAR.
        super(typeName, OPEN, TRIANGLE, OPEN, BAR);
    }
}
