package app.menu;

/**
 * A parameter.
 */
public class cpts extends HeldElement {
}
