/*
 * Gives StandInAction only its label and the mnemonic K.
 */
package app.menu;

/**
 * Modeling menu entry "Customize Use Case Rank...".
 */
public class CustomizeUseCaseRankAction extends StandInAction {

    public CustomizeUseCaseRankAction() {
        super("Customize Use Case Rank...", 'K');
    }
}
