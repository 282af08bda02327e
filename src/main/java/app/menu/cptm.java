package app.menu;

/**
 * The Java code detail of an operation.
 */
public class cptm extends HeldElement {
}
