/*
 * Configures NewDiagramAction with the diagram kind name "User Interface".
 */
package app.menu;

/**
 * Toolbar button "New User Interface".
 */
public class cdvg extends NewDiagramAction {

    public cdvg() {
        super("User Interface");
    }
}
