/*
 * Look and feel extending azyh that overrides only its name, ID, description and the support
 * check.
 */
package app.menu;

/**
 * The built-in look and feel for the other Unix platforms: the Linux one, supported there.
 */
public class babh extends azyh {

    public String getName() {
        return "Quillbrook Unix Look And Feel";
    }

    public String getID() {
        return "com.vp.ui.VPUnixLookAndFeel";
    }

    public String getDescription() {
        return "The quillbrook look and feel for unix platforms";
    }

    public boolean isSupportedLookAndFeel() {
        // Supported only where SystemUtil.isAltLookAndFeelPlatform() returns true.
        return SystemUtil.isAltLookAndFeelPlatform();
    }
}
