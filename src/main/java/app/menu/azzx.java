/*
 * File chooser UI on top of Metal's: one is made per chooser, and before Metal's string install it
 * fills any missing chooser labels into the current defaults.
 */
package app.menu;

import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * FileChooserUI of the built-in look and feel. Basic's file chooser lays out no controls, so this
 * one takes Metal's.
 */
public class azzx extends MetalFileChooserUI {

    public azzx(javax.swing.JFileChooser fc) {
        super(fc);
    }

    public static javax.swing.plaf.ComponentUI createUI(javax.swing.JComponent c) {
        // The cast needs c to be a JFileChooser; a new UI is made each time because the
        // constructor binds it to that chooser.
        return new azzx((javax.swing.JFileChooser) c);
    }

    /**
     * Metal's labels and tool tips ("Look In:", "File Name:", "Files of Type:"...) are not among the
     * theme's defaults: they are taken from Metal's.
     */
    @Override
    protected void installStrings(javax.swing.JFileChooser fc) {
        javax.swing.UIDefaults metal = new javax.swing.plaf.metal.MetalLookAndFeel().getDefaults();
        for (String key : new String[] {"lookInLabel", "saveInLabel", "fileNameLabel", "folderNameLabel", "filesOfTypeLabel", "upFolder", "homeFolder", "newFolder", "listViewButton", "detailsViewButton"}) {
            for (String suffix : new String[] {"Text", "Mnemonic", "ToolTipText", "AccessibleName"}) {
                // Each key is joined with each suffix, e.g. "FileChooser.lookInLabelText", and
                // read in the chooser's locale; keys Metal lacks are skipped.
                Object value = metal.get("FileChooser." + key + suffix, fc.getLocale());
                if (value != null) {
                    // putIfAbsent keeps whatever the current defaults already hold, and the filled
                    // gaps stay in those shared defaults for later choosers.
                    javax.swing.UIManager.getLookAndFeelDefaults().putIfAbsent("FileChooser." + key + suffix, value);
                }
            }
        }
        // Comes last so the superclass installs strings only after the gaps have been filled.
        super.installStrings(fc);
    }
}
