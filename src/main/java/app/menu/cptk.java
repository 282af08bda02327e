package app.menu;

/**
 * The Java code detail of an attribute.
 */
public class cptk extends HeldElement {
}
