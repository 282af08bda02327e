/*
 * Builds the View menu from visibility flags in the preference store and removes it again.
 * buildMenu adds MenuEntry objects to a shared list, each holding a lazily loaded menu class and a
 * position, plus MenuEntry(true, n) entries between groups, and then installs the list into the
 * "View" folder. The two branches differ in both order and numbering. Integration modes put panes
 * at position 2 and every other entry at 7. Otherwise positions are handed out in sequence.
 * clearMenu deletes the data objects of the installed entries and empties the list.
 */
package app.menu;

import org.openide.loaders.DataFolder;

@SuppressWarnings("unchecked")
public class ViewMenuInstaller extends MenuInstaller {

    /**
     * Entries from buildMenu, kept so that clearMenu can delete exactly what was installed.
     */
    private MenuEntryList menuItems = new MenuEntryList();
    // menu entry classes, loaded lazily by name
    static Class panesClass;
    static Class nicknamesClass;
    static Class zoomClass;
    static Class gridClass;
    static Class gridToggleClass;
    static Class extraResourcesClass;
    static Class resourceCentricClass;

    @Override
    public void buildMenu(MenuSystem ms) {
        PreferenceStore ps = PreferenceStore.getInstance(true);
        // When the View menu itself is hidden, nothing is installed and menuItems stays unchanged.
        if (ps.isVisible("Menu/View")) {
            DataFolder df = ms.getMenuFolder("View");
            // In integration modes every entry after panes shares position 7, so their relative
            // order comes from the order they are added: nicknames, zoom, grid, then resources.
            if (Environment.isIntegrationMode() || Environment.isWindowIntegrationMode()) {
                if (ps.isVisible("Menu/View/Panes")) {
                    menuItems.add(new MenuEntry(panesClass == null ? (panesClass = loadClass("v.cebf")) : panesClass, 2));
                }
                if (ps.isVisible("Menu/View/Nicknames")) {
                    menuItems.add(new MenuEntry(true, 7));
                    menuItems.add(new MenuEntry(nicknamesClass == null ? (nicknamesClass = loadClass("v.ceas")) : nicknamesClass, 7));
                }
                // The zoom submenu is added when any one of its four items is visible; the submenu
                // itself filters out the items that are hidden.
                if (ps.isVisible("Menu/View/Zoom In") || ps.isVisible("Menu/View/Zoom Out") || ps.isVisible("Menu/View/Zoom 100% (Actual Size)") || ps.isVisible("Menu/View/Zoom to Region")) {
                    menuItems.add(new MenuEntry(true, 7));
                    menuItems.add(new MenuEntry(zoomClass == null ? (zoomClass = loadClass("v.cebh")) : zoomClass, 7));
                }
                if (ps.isVisible("Menu/View/Grid")) {
                    menuItems.add(new MenuEntry(true, 7));
                    menuItems.add(new MenuEntry(gridClass == null ? (gridClass = loadClass("v.cean")) : gridClass, 7));
                    menuItems.add(new MenuEntry(gridToggleClass == null ? (gridToggleClass = loadClass("v.cebb")) : gridToggleClass, 7));
                }
                // One group entry is added when either resource item is visible, and each item is
                // then added on its own flag.
                if (ps.isVisible("Menu/View/Resource Centric/Extra Resources") || ps.isVisible("Menu/View/Resource Centric/Resources")) {
                    menuItems.add(new MenuEntry(true, 7));
                    if (ps.isVisible("Menu/View/Resource Centric/Extra Resources")) {
                        menuItems.add(new MenuEntry(extraResourcesClass == null ? (extraResourcesClass = loadClass("v.ceba")) : extraResourcesClass, 7));
                    }
                    if (ps.isVisible("Menu/View/Resource Centric/Resources")) {
                        menuItems.add(new MenuEntry(resourceCentricClass == null ? (resourceCentricClass = loadClass("v.ceay")) : resourceCentricClass, 7));
                    }
                }
                menuItems.add(new MenuEntry(true, 7));
                ms.install(df, menuItems);
            } else {
                // Positions are numbered from 2 and go up by one per entry, separators included.
                int i = 2;
                if (ps.isVisible("Menu/View/Panes")) {
                    menuItems.add(new MenuEntry(panesClass == null ? (panesClass = loadClass("v.cebf")) : panesClass, i++));
                }
                // After the panes slot, numbering jumps 12 ahead, leaving a gap. With panes
                // visible, i is 3 and becomes 15; with panes hidden, i is 2 and becomes 14.
                i += 12;
                // Example with every flag on: panes at 2, then group entry 15, resources 16, extra
                // resources 17, group entry 18, grid toggle 19, grid 20, group entry 21, zoom 22,
                // group entry 23, nicknames 24, and a final entry at 25.
                if (ps.isVisible("Menu/View/Resource Centric/Resources") || ps.isVisible("Menu/View/Resource Centric/Extra Resources")) {
                    menuItems.add(new MenuEntry(true, i++));
                    if (ps.isVisible("Menu/View/Resource Centric/Resources")) {
                        menuItems.add(new MenuEntry(resourceCentricClass == null ? (resourceCentricClass = loadClass("v.ceay")) : resourceCentricClass, i++));
                    }
                    if (ps.isVisible("Menu/View/Resource Centric/Extra Resources")) {
                        menuItems.add(new MenuEntry(extraResourcesClass == null ? (extraResourcesClass = loadClass("v.ceba")) : extraResourcesClass, i++));
                    }
                }
                if (ps.isVisible("Menu/View/Grid")) {
                    menuItems.add(new MenuEntry(true, i++));
                    menuItems.add(new MenuEntry(gridToggleClass == null ? (gridToggleClass = loadClass("v.cebb")) : gridToggleClass, i++));
                    menuItems.add(new MenuEntry(gridClass == null ? (gridClass = loadClass("v.cean")) : gridClass, i++));
                }
                if (ps.isVisible("Menu/View/Zoom In") || ps.isVisible("Menu/View/Zoom Out") || ps.isVisible("Menu/View/Zoom 100% (Actual Size)") || ps.isVisible("Menu/View/Zoom to Region")) {
                    menuItems.add(new MenuEntry(true, i++));
                    menuItems.add(new MenuEntry(zoomClass == null ? (zoomClass = loadClass("v.cebh")) : zoomClass, i++));
                }
                if (ps.isVisible("Menu/View/Nicknames")) {
                    menuItems.add(new MenuEntry(true, i++));
                    menuItems.add(new MenuEntry(nicknamesClass == null ? (nicknamesClass = loadClass("v.ceas")) : nicknamesClass, i++));
                }
                // A trailing MenuEntry(true, …) is always added after the last group, in both
                // branches.
                menuItems.add(new MenuEntry(true, i++));
                ms.install(df, menuItems);
            }
        }
    }

    @Override
    public void clearMenu(MenuSystem ms) {
        // Removes each installed entry by deleting its data object.
        MenuEntry[] me = menuItems.getEntries();
        if (me != null) {
            try {
                MenuEntry[] remove = me;
                for (int removeIndex = 0, removeLen = remove.length; removeIndex < removeLen; removeIndex++) {
                    MenuEntry me2 = remove[removeIndex];
                    me2.getDataObject().delete();
                }
                // The list is cleared only after every delete has succeeded; if one throws, the
                // remaining entries are neither deleted nor dropped, and the exception is logged.
                menuItems.clear();
            } catch (Exception ee) {
                ErrorLog.log(ee);
            }
        }
    }

    /**
     * Maps a "v."-prefixed name onto app.menu, for example "v.cebf" to "app.menu.cebf", and passes
     * any other name through unchanged.
     */
    static Class loadClass(String s) {
        try {
            // The classes were once in package v; they are now in app.menu.
            return Class.forName(s.startsWith("v.") ? "app.menu." + s.substring(2) : s);
        } catch (ClassNotFoundException x) {
            // A missing class becomes a NoClassDefFoundError that carries the original exception
            // as its cause. Being an Error, it escapes buildMenu without needing to be declared.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }
}
