/*
 * New-diagram action bound to "Entity Relationship Diagram"; everything else inherited.
 */
package app.menu;

/**
 * Toolbar button "New Entity Relationship Diagram".
 */
public class cdua extends NewDiagramAction {

    public cdua() {
        super("Entity Relationship Diagram");
    }
}
