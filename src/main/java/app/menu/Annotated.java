/*
 * Lets callers reach a schema declaration's xs:annotation.
 */
package app.menu;

/**
 * A schema declaration that may carry an xs:annotation.
 */
public interface Annotated {

    Annotation getAnnotation();
}
