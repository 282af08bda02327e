/*
 * Global switches for Modeling menu features, all true by default. The static block runs once,
 * when the class is first used.
 */
package app.menu;

/**
 * Option flags of the Modeling menu's features. Each is on unless the settings list it under "off".
 */
public class FeatureOptions {

    public static boolean instantGenerator = true;
    public static boolean instantReverse = true;
    public static boolean javaToSequenceReverse = true;
    public static boolean reverseDdl = true;
    public static boolean stateMachineCode = true;
    public static boolean projectManagementLookups = true;
    public static boolean useCaseScheduling = true;

    static {
        // Static initializers run in source order, so the fields above are already true when the
        // settings overwrite them by field. Moving this block above the fields would let the
        // defaults undo the settings.
        AppSettings.getInstance().applyFlags(FeatureOptions.class);
    }
}
