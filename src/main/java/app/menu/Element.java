package app.menu;

/**
 * The family of change elements that the revision panels show: an element with changes
 * (ModelElement2, DiagramElement for a view), a deleted element, and their parts.
 */
public interface Element {
}
