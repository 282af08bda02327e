package app.menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JViewport;

/**
 * Draws one diagram at its zoom, with or without the grid: the diagram's frame with its kind and
 * name in the heading.
 */
public class DiagramEditor extends JPanel {

    static final double MIN_ZOOM = 0.1;
    static final double MAX_ZOOM = 10.0;
    static final int GRID = 10;

    private final Diagram diagram;
    private double zoom = 1.0;
    private boolean gridVisible;

    public DiagramEditor(Diagram diagram) {
        this.diagram = diagram;
        setBackground(Color.WHITE);
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public boolean isZoomEnabled() {
        return true;
    }

    public double getZoom() {
        return zoom;
    }

    /** Sets the zoom, held between MIN_ZOOM and MAX_ZOOM. */
    public void setZoom(double z) {
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
        revalidate();
        repaint();
    }

    /** Zooms so that the diagram's content fills the visible part of the editor. */
    public void zoomToRegion() {
        Rectangle region = getContentBounds();
        Dimension view = getParent() instanceof JViewport ? ((JViewport) getParent()).getExtentSize() : getSize();
        if (view.width > 0 && view.height > 0) {
            setZoom(Math.min((double) view.width / (region.x + region.width + GRID), (double) view.height / (region.y + region.height + GRID)));
        }
    }

    public boolean isGridVisible() {
        return gridVisible;
    }

    public void setGridVisible(boolean b) {
        gridVisible = b;
        repaint();
    }

    /** The bounds of what the diagram shows, at zoom 1. */
    Rectangle getContentBounds() {
        return new Rectangle(GRID * 2, GRID * 2, 400, 300);
    }

    @Override
    public Dimension getPreferredSize() {
        Rectangle r = getContentBounds();
        return new Dimension((int) ((r.x + r.width + GRID * 2) * zoom), (int) ((r.y + r.height + GRID * 2) * zoom));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.scale(zoom, zoom);
        if (gridVisible) {
            g2.setColor(new Color(225, 225, 235));
            int w = (int) (getWidth() / zoom);
            int h = (int) (getHeight() / zoom);
            for (int x = 0; x < w; x += GRID) {
                g2.drawLine(x, 0, x, h);
            }
            for (int y = 0; y < h; y += GRID) {
                g2.drawLine(0, y, w, y);
            }
        }
        Rectangle r = getContentBounds();
        g2.setColor(Color.DARK_GRAY);
        g2.drawRect(r.x, r.y, r.width, r.height);
        String heading = diagram.getKind() + ": " + diagram.getName();
        int hw = g2.getFontMetrics().stringWidth(heading) + GRID;
        g2.drawPolyline(new int[]{r.x, r.x + hw, r.x + hw + 8, r.x + hw + 8}, new int[]{r.y + 20, r.y + 20, r.y + 12, r.y}, 4);
        g2.drawString(heading, r.x + 5, r.y + 15);
        g2.dispose();
    }
}
