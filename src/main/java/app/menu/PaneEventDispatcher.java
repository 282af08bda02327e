/*
 * Each dispatch replaces the property with a fresh three-element array of name, old value and new
 * value. Arrays compare by identity, so property listeners fire even when the values repeat.
 */
package app.menu;

import org.openide.windows.TopComponent;

/**
 * Tells the host, in integration mode, what happened to a pane: the pane's "paneEvent" client
 * property carries the event name and its two values, where the host's listeners read it.
 */
public class PaneEventDispatcher {

    public void dispatch(TopComponent tc, String event, Object oldValue, Object newValue) {
        tc.putClientProperty("paneEvent", new Object[]{event, oldValue, newValue});
    }
}
