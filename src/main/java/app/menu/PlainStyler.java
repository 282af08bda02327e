/*
 * A styler whose applyStyle does nothing, so any style leaves the target unchanged.
 */
package app.menu;

public class PlainStyler extends BaseStyler {
   @Override
   protected void applyStyle(RenderTarget target, RenderContext context, Style style) {
   }
}
