package app.menu;

/**
 * The context a styler renders in.
 */
public interface RenderContext {
}
