package app.menu;

/**
 * An association of the model, between two ends.
 */
public interface ElementAssociation {
}
