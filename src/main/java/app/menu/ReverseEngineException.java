/*
 * Declares a checked exception that adds no fields, constructors or methods.
 */
package app.menu;

public class ReverseEngineException extends Exception {
}
