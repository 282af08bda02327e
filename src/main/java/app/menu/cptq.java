package app.menu;

/**
 * An element with collaboration link ends.
 */
public class cptq extends HeldElement {
}
