/*
 * Tabbed-pane look that draws only the content border's top edge and, optionally, its bottom edge,
 * with no side edges and no fill, so the callout's own background shows through.
 */
package app.menu;

import java.awt.Graphics;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabs of the detail callouts over the callout's own background; with "paintBottom" set, the
 * content border's bottom is drawn too.
 */
class RevisionTabUI extends BasicTabbedPaneUI {

    @Override
    protected void paintContentBorder(Graphics g, int placement, int selected) {
        // The border area starts below the tab area: a tab area 24 high in a pane 200 high gives y
        // 24 and height 176.
        int y = calculateTabAreaHeight(placement, runCount, maxTabHeight);
        int w = tabPane.getWidth();
        int h = tabPane.getHeight();
        paintContentBorderTopEdge(g, placement, selected, 0, y, w, h - y);
        paintContentBorderBottomEdge(g, placement, selected, 0, y, w, h - y);
    }

    @Override
    protected void paintContentBorderBottomEdge(Graphics g, int placement, int selected, int x, int y, int w, int h) {
        // Only Boolean.TRUE counts; a missing property, or the string "true", leaves the bottom
        // edge unpainted.
        if (Boolean.TRUE.equals(tabPane.getClientProperty("paintBottom"))) {
            super.paintContentBorderBottomEdge(g, placement, selected, x, y, w, h);
        }
    }
}
