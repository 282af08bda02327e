/*
 * Adds nothing to StandInAction but its label and the mnemonic S.
 */
package app.menu;

/**
 * Modeling menu entry "Configure Stereotypes...".
 */
public class ConfigureStereotypesAction extends StandInAction {

    public ConfigureStereotypesAction() {
        super("Configure Stereotypes...", 'S');
    }
}
