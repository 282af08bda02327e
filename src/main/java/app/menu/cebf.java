/*
 * Submenu titled "<product> View" that holds one item for each pane action whose preference flag
 * under Menu/View/Panes is visible, added in a fixed order. The constructor builds the items once
 * and keeps them in menuItems. isEnabled is overridden to refresh each item's enabled state from
 * its action before returning the menu's own state, so the items follow their actions whenever the
 * menu is queried.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class cebf extends JMenu {

    /**
     * Items actually added to the menu; stays null until the constructor finishes, which is why
     * isEnabled treats null as zero items.
     */
    private JMenuItem[] menuItems = null;

    public cebf() {
        super(Messages.getInstance().format("{0} View", new String[]{ProductInfo.productName}));
        setIcon(Icons.getIcon("icons/toolbar/empty.gif"));
        PreferenceStore ps = PreferenceStore.getInstance(true);
        // Visible pane items in menu order; hidden panes are never constructed.
        ArrayList<JMenuItem> pane = new ArrayList<JMenuItem>();
        if (ps.isVisible("Menu/View/Panes/Diagram Navigator")) {
            pane.add(new JMenuItem(new DiagramNavigatorAction()));
        }
        if (ps.isVisible("Menu/View/Panes/Class Repository")) {
            pane.add(new JMenuItem(new ClassRepositoryAction()));
        }
        if (ps.isVisible("Menu/View/Panes/Model Explorer")) {
            pane.add(new JMenuItem(new ModelExplorerAction()));
        }
        if (ps.isVisible("Menu/View/Panes/Property")) {
            pane.add(new JMenuItem(new PropertyAction()));
        }
        if (ps.isVisible("Menu/View/Panes/Diagram Overview")) {
            pane.add(new JMenuItem(new DiagramOverviewAction()));
        }

        if (ps.isVisible("Menu/View/Panes/Documentation")) {
            pane.add(new JMenuItem(new DocumentationAction()));
        }
        if (ps.isVisible("Menu/View/Panes/Logical View")) {
            pane.add(new JMenuItem(new LogicalViewAction()));
        }
        if (ps.isVisible("Menu/View/Panes/Stencil")) {
            pane.add(new JMenuItem(new StencilAction()));
        }
        if (ps.isVisible("Menu/View/Panes/Message")) {
            pane.add(new JMenuItem(new MessageAction()));
        }
        if (ps.isVisible("Menu/View/Panes/ORM")) {
            pane.add(new JMenuItem(new OrmAction()));
        }
        if (ps.isVisible("Menu/View/Panes/Teamwork Files")) {
            pane.add(new JMenuItem(new TeamworkFilesAction()));
        }

        // Each non-null entry is added to the menu and kept in menuItems; a null entry would add a
        // separator and be left out of menuItems, so isEnabled only touches real items.
        Collection menuItems = new ArrayList();
        JMenuItem[] mi = new JMenuItem[pane.size()];
        pane.toArray(mi);

        for (int i = 0, len = mi.length; i < len; i++) {
            JMenuItem item = mi[i];
            if (item != null) {
                menuItems.add(item);
                add(item);
            } else {
                addSeparator();
            }
        }

        // Copies the kept items into the array field that isEnabled walks.
        this.menuItems = new JMenuItem[menuItems.size()];
        menuItems.toArray(this.menuItems);
    }

    @Override
    public boolean isEnabled() {
        // Guards against the call that JMenu's own construction can make before menuItems is
        // assigned.
        int len = menuItems == null ? 0 : menuItems.length;
        for (int i = 0; i < len; i++) {
            // Each item takes its action's current isEnabled value, which for these pane actions
            // means whether a project is open.
            menuItems[i].setEnabled(menuItems[i].getAction().isEnabled());
        }
        // The submenu's own enabled state is not changed by its items; it stays as Swing has it.
        return super.isEnabled();
    }
}
