/*
 * A Swing panel that lays out and paints one Diagram in zoom-1 coordinates and scales the graphics
 * by the zoom factor. layout is the single source of element positions. getContentBounds, painting
 * and right-click hit testing each run it again, so all three agree as long as the elements and
 * the panel font do not change in between. The content bounds, grown from a minimum frame, set
 * both the preferred size and the zoom-to-fit factor.
 */
package app.menu;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JViewport;

/**
 * Draws one diagram at its zoom, with or without the grid: the diagram's frame with its kind and
 * name in the heading, and its elements from left to right. A lifeline is a box with its name and
 * a dashed line down, with its messages coming in from the left one under another; another
 * element is a box with its name and its children's names.
 */
public class DiagramEditor extends JPanel {

    /**
     * MIN_ZOOM and MAX_ZOOM bound setZoom. GRID is the unit for margins, gaps and grid spacing,
     * and ROW is the height of a lifeline head and of each message step.
     */
    static final double MIN_ZOOM = 0.1;
    static final double MAX_ZOOM = 10.0;
    static final int GRID = 10;
    static final int ROW = 30;

    private final Diagram diagram;
    private double zoom = 1.0;
    private boolean gridVisible;

    public DiagramEditor(Diagram diagram) {
        this.diagram = diagram;
        setBackground(Color.WHITE);
        // Both press and release are forwarded because the popup trigger comes on press on some
        // platforms and on release on others; showPopup ignores the event that is not the trigger.
        addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mousePressed(java.awt.event.MouseEvent e) {
                showPopup(e);
            }

            @Override
            public void mouseReleased(java.awt.event.MouseEvent e) {
                showPopup(e);
            }
        });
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
        // The value is clamped, so 0.05 becomes 0.1 and 25 becomes 10. revalidate lets an
        // enclosing scroll pane pick up the new preferred size.
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
        revalidate();
        repaint();
    }

    /** Zooms so that the diagram's content fills the visible part of the editor. */
    public void zoomToRegion() {
        Rectangle region = getContentBounds();
        // Inside a scroll pane the viewport's visible extent is the target, otherwise the panel's
        // own size. A zero size, as before the first layout, leaves the zoom unchanged.
        Dimension view = getParent() instanceof JViewport ? ((JViewport) getParent()).getExtentSize() : getSize();
        if (view.width > 0 && view.height > 0) {
            // The smaller ratio wins so both axes fit, with GRID to spare at the far edges:
            // content ending at (610, 330) in an 800x400 view gives min(800/620, 400/340), about
            // 1.18.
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
        // Starts from a 400x300 frame at (20, 20), so an empty diagram still has a frame. Each
        // element's place, padded by 20 on the right and bottom, can only enlarge it.
        Rectangle r = new Rectangle(GRID * 2, GRID * 2, 400, 300);
        for (Rectangle e : layout(getFontMetrics(getFont()))) {
            r.add(new Rectangle(e.x, e.y, e.width + GRID * 2, e.height + GRID * 2));
        }
        return r;
    }

    /**
     * The place of each element at zoom 1: for a lifeline, from its leftmost message to the end of
     * its dashed line; else its box.
     */
    List<Rectangle> layout(FontMetrics fm) {
        List<Rectangle> places = new ArrayList<Rectangle>();
        // The first element starts at (40, 60), which leaves room for the frame and its heading;
        // each next one starts 40 after the previous place's right edge.
        int x = GRID * 4;
        int y = GRID * 6;
        for (ModelItem m : diagram.getElements()) {
            int boxW = fm.stringWidth(m.getName()) + GRID * 2;
            int labelW = 0;
            for (ModelItem c : m.getChildren()) {
                labelW = Math.max(labelW, fm.stringWidth(c.getName()));
            }
            Rectangle place;
            if (isLifeline(m)) {
                // A lifeline's place reaches left far enough for the widest message label plus 20,
                // or for half the head box if that is wider, and then half the box past the line.
                // Its height is the head row, one row per message and one spare row, so 3 messages
                // give 30 + 30 * 4 = 150.
                int arrow = m.getChildren().isEmpty() ? 0 : labelW + GRID * 2;
                int half = Math.max(arrow, boxW / 2);
                place = new Rectangle(x, y, half + boxW / 2, ROW + ROW * (m.getChildren().size() + 1));
            } else {
                // Any other element is as wide as its name box or its widest child name plus 10,
                // and as tall as a 30 heading row plus one font line plus 2 per child.
                place = new Rectangle(x, y, Math.max(boxW, labelW + GRID), ROW + (fm.getHeight() + 2) * m.getChildren().size());
            }
            places.add(place);
            x += place.width + GRID * 4;
        }
        return places;
    }

    private static boolean isLifeline(ModelItem m) {
        return m.getKind().equals("Lifeline");
    }

    private void paintElements(Graphics2D g2, FontMetrics fm) {
        List<Rectangle> places = layout(fm);
        for (int i = 0; i < places.size(); i++) {
            ModelItem m = diagram.getElements().get(i);
            Rectangle p = places.get(i);
            int boxW = fm.stringWidth(m.getName()) + GRID * 2;
            if (isLifeline(m)) {
                // lx is the lifeline's centre: the place's right edge minus half the head box,
                // which matches the half box that layout adds on the right.
                int lx = p.x + p.width - boxW / 2;
                g2.drawRect(lx - boxW / 2, p.y, boxW, ROW);
                g2.drawString(m.getName(), lx - boxW / 2 + GRID, p.y + ROW / 2 + fm.getAscent() / 2 - 1);
                g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[]{5f, 4f}, 0f));
                g2.drawLine(lx, p.y + ROW, lx, p.y + p.height);
                g2.setStroke(new BasicStroke());
                int my = p.y + ROW;
                for (ModelItem c : m.getChildren()) {
                    // Each message sits one ROW below the last, starting a row under the head. Its
                    // arrow runs from the label width plus 20 left of the line to the line, with
                    // the label just above it.
                    my += ROW;
                    int from = lx - fm.stringWidth(c.getName()) - GRID * 2;
                    g2.drawLine(from, my, lx, my);
                    g2.fillPolygon(new int[]{lx, lx - 8, lx - 8}, new int[]{my, my - 4, my + 4}, 3);
                    g2.drawString(c.getName(), from + GRID / 2, my - 4);
                }
            } else {
                g2.drawRect(p.x, p.y, p.width, p.height);
                g2.drawString(m.getName(), p.x + GRID, p.y + fm.getAscent() + 4);
                int cy = p.y + ROW;
                for (ModelItem c : m.getChildren()) {
                    g2.drawString(c.getName(), p.x + GRID / 2, cy + fm.getAscent() - 4);
                    cy += fm.getHeight() + 2;
                }
            }
        }
    }

    @Override
    public Dimension getPreferredSize() {
        Rectangle r = getContentBounds();
        // Adds another 20 of margin past the content's far edge before scaling: bounds (20, 20,
        // 600, 400) at zoom 2 give 1280 by 880.
        return new Dimension((int) ((r.x + r.width + GRID * 2) * zoom), (int) ((r.y + r.height + GRID * 2) * zoom));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        // Everything after this is drawn in zoom-1 units. The copy made by create keeps the scale
        // out of the caller's Graphics and is disposed at the end.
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
        // Draws the heading tab: a line under the text, then a short diagonal up and a vertical
        // line back to the frame's top edge.
        g2.drawPolyline(new int[]{r.x, r.x + hw, r.x + hw + 8, r.x + hw + 8}, new int[]{r.y + 20, r.y + 20, r.y + 12, r.y}, 4);
        g2.drawString(heading, r.x + 5, r.y + 15);
        paintElements(g2, getFontMetrics(getFont()));
        g2.dispose();
    }

    /**
     * A right-click on an element's view opens the popup of the model element that the view
     * shows (its property "element"), or of the view itself.
     */
    private void showPopup(java.awt.event.MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        List<Rectangle> places = layout(getFontMetrics(getFont()));
        for (int i = 0; i < places.size(); i++) {
            // Mouse coordinates are divided by zoom to compare with the zoom-1 places; the first
            // hit wins and ends the search, even if no popup is shown.
            if (places.get(i).contains(e.getX() / zoom, e.getY() / zoom)) {
                ModelItem view = diagram.getElements().get(i);
                Project project = ProjectManager2.getInstance().getProject();
                // The project element named by the view's "element" property is used when the
                // property is set, a project is open and the lookup succeeds; otherwise the popup
                // is for the view itself.
                ModelItem element = view.getProperty("element") == null || project == null ? null : project.findElement(view.getProperty("element"));
                javax.swing.JPopupMenu popup = ElementPopup.create(element == null ? view : element);
                if (popup != null) {
                    popup.show(this, e.getX(), e.getY());
                }
                return;
            }
        }
    }
}
