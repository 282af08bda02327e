package app.menu;

/** An element linked to the compared one. */
interface LinkedElement extends Element, ModelObject {
}
