package app.menu;

/**
 * An operation.
 */
public class cptr extends HeldElement {
}
