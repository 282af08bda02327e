package app.menu;

/** A value of a property that is an object, not text. */
public interface ObjectValue {
}
