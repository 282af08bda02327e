package app.menu;

/** An element known only by its name. */
interface NamedElement extends Element, ModelObject {
}
