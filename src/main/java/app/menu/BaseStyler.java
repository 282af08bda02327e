/*
 * The only hook is the protected applyStyle, callable from subclasses and from this package.
 */
package app.menu;

/**
 * A styler: applies a style to what is rendered.
 */
public abstract class BaseStyler {

    protected abstract void applyStyle(RenderTarget target, RenderContext context, Style style);
}
