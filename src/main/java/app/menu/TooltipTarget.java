/*
 * Lets an editor receive the tooltip text it should show.
 */
package app.menu;

/** Where an editor's tooltip shows. */
public interface TooltipTarget {
    void setTooltip(String tooltip);
}
