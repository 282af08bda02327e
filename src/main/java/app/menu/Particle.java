package app.menu;

/**
 * A part of a content model: an element declaration, a group, a choice or a sequence.
 */
public interface Particle {
}
