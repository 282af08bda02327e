package app.menu;

/**
 * An object without relationship ends.
 */
public class cptv extends HeldElement {
}
