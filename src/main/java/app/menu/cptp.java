package app.menu;

/**
 * A component object.
 */
public class cptp extends HeldElement {
}
