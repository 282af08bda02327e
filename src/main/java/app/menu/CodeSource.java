package app.menu;

/**
 * The source that a code detail mapper reads code details from.
 */
public class CodeSource {
}
