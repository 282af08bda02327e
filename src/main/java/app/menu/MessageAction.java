/*
 * A pane-opening menu entry, passing the pane name "Message", label, mnemonic 'E' and an icon path
 * to PaneAction.
 */
package app.menu;

/**
 * Menu entry that opens the "Message" pane, mnemonic E.
 */
public class MessageAction extends PaneAction {

    public MessageAction() {
        super("Message", "Message", 'E', "icons/toolbar/Message.png");
    }
}
