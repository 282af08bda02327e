/*
 * A menu action that adds only its label and the mnemonic Q to StandInAction.
 */
package app.menu;

/**
 * Modeling menu entry "Configure Requirements...".
 */
public class ConfigureRequirementsAction extends StandInAction {

    public ConfigureRequirementsAction() {
        super("Configure Requirements...", 'Q');
    }
}
