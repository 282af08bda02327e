package app.menu;

/**
 * The Java code detail of a class.
 */
public class cptl extends HeldElement {
}
