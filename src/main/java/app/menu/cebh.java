/*
 * Zoom submenu that holds the zoom in, zoom out, actual size and zoom to region actions, each only
 * if its preference flag is visible, in that order. The constructor builds the items once and
 * keeps them in menuItems. isEnabled refreshes every item's enabled state from its action before
 * returning the menu's own state, so all four track the active diagram editor whenever the menu is
 * queried.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class cebh extends JMenu {

    /**
     * Stays null until the constructor finishes; isEnabled treats null as an empty list.
     */
    private JMenuItem[] menuItems = null;

    public cebh() {
        super(Messages.getInstance().getString("Zoom"));
        setIcon(Icons.getIcon("icons/toolbar/empty.gif"));
        PreferenceStore ps = PreferenceStore.getInstance(true);
        // Raw list of the visible zoom items, in menu order.
        ArrayList zoom = new ArrayList();

        if (ps.isVisible("Menu/View/Zoom In")) {
            zoom.add(new JMenuItem(new ZoomInAction()));
        }
        if (ps.isVisible("Menu/View/Zoom Out")) {
            zoom.add(new JMenuItem(new ZoomOutAction()));
        }
        if (ps.isVisible("Menu/View/Zoom 100% (Actual Size)")) {
            zoom.add(new JMenuItem(new Zoom100Action()));
        }
        if (ps.isVisible("Menu/View/Zoom to Region")) {
            zoom.add(new JMenuItem(new ZoomToRegionAction()));
        }

        // Non-null entries are added to the menu and kept; a null entry would only add a separator
        // and is not kept.
        Collection menuItems = new ArrayList();
        JMenuItem[] mi = new JMenuItem[zoom.size()];
        zoom.toArray(mi);

        for (int i = 0, len = mi.length; i < len; i++) {
            JMenuItem item = mi[i];
            if (item != null) {
                menuItems.add(item);
                add(item);
            } else {
                addSeparator();
            }
        }

        this.menuItems = new JMenuItem[menuItems.size()];
        menuItems.toArray(this.menuItems);
    }

    @Override
    public boolean isEnabled() {
        // Guards against the call that JMenu's own construction can make before menuItems is
        // assigned.
        int len = menuItems == null ? 0 : menuItems.length;
        for (int i = 0; i < len; i++) {
            // Each item mirrors its action, whose checkEnabled looks up the active diagram editor
            // and its zoom flag.
            menuItems[i].setEnabled(menuItems[i].getAction().isEnabled());
        }
        return super.isEnabled();
    }
}
