/*
 * PaneAction for the ORM pane, with mnemonic O and the ORM toolbar icon.
 */
package app.menu;

/**
 * Menu entry that opens the "ORM" pane, mnemonic O.
 */
public class OrmAction extends PaneAction {

    public OrmAction() {
        super("ORM", "ORM", 'O', "icons/toolbar/ORM.png");
    }
}
