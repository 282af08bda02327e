/*
 * The single static install call fills a UIDefaults table in three passes. First each customizer
 * applies its theme values. Next the text components' focus input maps are copied from the
 * defaults of a freshly built MetalLookAndFeel. Last the file view and file chooser icon keys are
 * set from LinuxIcons. A later put replaces an earlier value under the same key, so the order of
 * the passes decides which value wins.
 */
package app.menu;

import javax.swing.UIDefaults;

/**
 * Puts the theme's values into the built-in look and feel's defaults: the button and titled border
 * customizers, and the file chooser's icons.
 */
public class DefaultsInstaller {

    /**
     * The customizers run in array order, so a key set by both would keep the TitledBorderDefaults
     * value.
     */
    private static final DefaultsCustomizer[] customizers = {new ButtonDefaults(), new TitledBorderDefaults()};

    public static void install(Theme theme, UIDefaults table) {
        for (DefaultsCustomizer c : customizers) {
            c.apply(theme, table);
        }
        // Basic gives the text components no key bindings (Backspace, arrows, copy...): they take Metal's.
        UIDefaults metal = new javax.swing.plaf.metal.MetalLookAndFeel().getDefaults();
        for (String c : new String[] {"TextField", "PasswordField", "TextArea", "TextPane", "EditorPane"}) {
            // Where Metal has no map for a key, null is stored, and UIDefaults.put with null
            // removes that key from the table.
            table.put(c + ".focusInputMap", metal.get(c + ".focusInputMap"));
        }
        table.put("FileView.directoryIcon", LinuxIcons.getDirectoryIcon());
        table.put("FileView.fileIcon", LinuxIcons.getFileIcon());
        table.put("FileView.computerIcon", LinuxIcons.getComputerIcon());
        table.put("FileView.hardDriveIcon", LinuxIcons.getHardDriveIcon());
        table.put("FileView.floppyDriveIcon", LinuxIcons.getFloppyDriveIcon());
        table.put("FileChooser.newFolderIcon", LinuxIcons.getNewFolderIcon());
        table.put("FileChooser.upFolderIcon", LinuxIcons.getUpFolderIcon());
        table.put("FileChooser.homeFolderIcon", LinuxIcons.getHomeFolderIcon());
        table.put("FileChooser.detailsViewIcon", LinuxIcons.getDetailsViewIcon());
        table.put("FileChooser.listViewIcon", LinuxIcons.getListViewIcon());
    }
}
