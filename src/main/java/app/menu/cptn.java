package app.menu;

/**
 * The Java code detail of a parameter.
 */
public class cptn extends HeldElement {
}
