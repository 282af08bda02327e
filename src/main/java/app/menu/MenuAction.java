/*
 * Every constructor registers the new action in one static list of weak references. By default
 * checkEnabled calls isAvailable and perform calls performAction, so a subclass can override
 * either pair. If it overrides neither, the action is always enabled and does nothing.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Base of the menu and toolbar actions. A subclass gives its enablement rule and its work through
 * either hook pair, checkEnabled/perform or isAvailable/performAction; both pairs mean the same and
 * end in one body here. isEnabled asks the rule each time, and refreshAll lets every live action
 * tell its menu items and buttons when the answer has changed.
 */
public abstract class MenuAction extends AbstractAction {

    /**
     * Weak references keep the registry from holding actions alive. Entries whose action has been
     * collected are dropped in refreshAll.
     */
    private static final List<WeakReference<MenuAction>> actions = new ArrayList<WeakReference<MenuAction>>();

    public MenuAction(String name) {
        super(name);
        actions.add(new WeakReference<MenuAction>(this));
    }

    public MenuAction(String name, Icon icon) {
        super(name, icon);
        actions.add(new WeakReference<MenuAction>(this));
    }

    /**
     * @param iconInMenu whether the icon is shown in menus as well as on toolbar buttons
     */
    public MenuAction(String name, Icon icon, boolean iconInMenu) {
        this(name, icon);
        // Stored inverted, so iconInMenu false puts TRUE under noIconInMenu.
        putValue("noIconInMenu", Boolean.valueOf(!iconInMenu));
    }

    protected boolean checkEnabled() {
        return isAvailable();
    }

    protected void perform(ActionEvent e) {
        performAction(e);
    }

    protected boolean isAvailable() {
        return true;
    }

    protected void performAction(ActionEvent e) {
    }

    public void setMnemonicChar(char c) {
        // Upper-cased because letter key codes equal the upper-case character; for example, 'l' is
        // stored as 'L'.
        putValue(MNEMONIC_KEY, Integer.valueOf(Character.toUpperCase(c)));
    }

    public void setMnemonicKey(char c) {
        setMnemonicChar(c);
    }

    @Override
    public boolean isEnabled() {
        boolean b = checkEnabled();
        // The value is compared with the stored enabled flag, so setEnabled, and the change event
        // it fires, run only when the answer changes.
        if (b != enabled) {
            setEnabled(b);
        }
        return b;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        perform(e);
        // Every action is refreshed after one runs, because its work may change the rules of the
        // others.
        refreshAll();
    }

    /** Asks every live action for its enablement, so its menu items and buttons follow. */
    public static void refreshAll() {
        // Iterates over a copy, so that removing cleared references inside the loop does not break
        // the iteration.
        for (WeakReference<MenuAction> ref : new ArrayList<WeakReference<MenuAction>>(actions)) {
            MenuAction a = ref.get();
            if (a == null) {
                actions.remove(ref);
            } else {
                a.isEnabled();
            }
        }
    }
}
