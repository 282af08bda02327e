/*
 * A checked exception that carries only a message, thrown when entity models cannot be mapped into
 * the project's model.
 */
package app.menu;

/** The entity models cannot be put into the project's model. */
public class MappingException extends Exception {

    public MappingException(String message) {
        super(message);
    }
}
