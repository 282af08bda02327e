package app.menu;

/**
 * An object with relationship ends, as ClassResolver picks it for an "Object" element.
 */
public class cptd extends HeldElement {
}
