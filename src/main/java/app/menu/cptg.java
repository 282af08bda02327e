package app.menu;

/**
 * A diagram's element view, the wrapper of a MetaGeneric.
 */
public class cptg extends HeldElement {
}
