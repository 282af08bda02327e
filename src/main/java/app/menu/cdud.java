/*
 * New-diagram action bound to "Glossary Grid"; everything else comes from NewDiagramAction.
 */
package app.menu;

/**
 * Toolbar button "New Glossary Grid".
 */
public class cdud extends NewDiagramAction {

    public cdud() {
        super("Glossary Grid");
    }
}
