/*
 * Menu action labeled "Generate Code..." with mnemonic G. Its behavior comes from the superclass.
 */
package app.menu;

/**
 * State Machine Code menu entry "Generate Code...".
 */
public class GenerateCodeAction extends StandInAction {

    public GenerateCodeAction() {
        super("Generate Code...", 'G');
    }
}
