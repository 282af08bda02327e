/*
 * Receives the edited value from an editor through a single setter.
 */
package app.menu;

/** Where an editor puts the value it edits. */
public interface ValueHolder {
    void setValue(Object value);
}
