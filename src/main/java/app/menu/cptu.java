package app.menu;

/**
 * A message of a sequence diagram.
 */
public class cptu extends HeldElement {
}
