/*
 * Declares an empty interface; implementing it only adds a type.
 */
package app.menu;

public interface ImporterMarker {
}
