package app.menu;

/**
 * What a styler renders to.
 */
public interface RenderTarget {
}
