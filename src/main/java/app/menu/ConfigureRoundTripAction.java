/*
 * Supplies only its label and the mnemonic O; all other behavior comes from StandInAction.
 */
package app.menu;

/**
 * Modeling menu entry "Configure Round-trip...".
 */
public class ConfigureRoundTripAction extends StandInAction {

    public ConfigureRoundTripAction() {
        super("Configure Round-trip...", 'O');
    }
}
