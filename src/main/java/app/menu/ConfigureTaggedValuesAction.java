/*
 * Passes its label and the mnemonic T to StandInAction, which supplies all of its behavior.
 */
package app.menu;

/**
 * Modeling menu entry "Configure Default Tagged Values...".
 */
public class ConfigureTaggedValuesAction extends StandInAction {

    public ConfigureTaggedValuesAction() {
        super("Configure Default Tagged Values...", 'T');
    }
}
