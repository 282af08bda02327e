/*
 * Draws an arrowhead as a chain of parts: draw walks the style and part pairs from the tip at
 * lineEnd towards +y, and drawPart draws each one at the current y and returns how far it reaches,
 * which moves y on for the next part. Width and height come from the scaled size built on
 * SIZE_FACTORS; colour and stroke are restored after drawing.
 */
package app.menu;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Arrowhead made of parts placed one after another from the line's end back along the line:
 * open, filled or hollow triangles, arcs, circles, rectangles, diamonds and strokes. The tip is at
 * lineEnd and the parts go towards +y, where RotatedArrowHolder turns the line; they are drawn in
 * the arrow's colour and line width, at its scaled size. The arrows that ArrowRegistry loads by
 * name each give their parts.
 */
public class ArrowHead extends ArrowShape {

    /** Style: lines only */
    public static final int OPEN = 0;
    /** Style: filled with the arrow's colour */
    public static final int SOLID = 1;
    /** Style: outlined and filled with white, so the line does not show through */
    public static final int HOLLOW = 2;

    /** Part: triangle with its tip ahead */
    public static final int TRIANGLE = 0;
    /** Part: triangle with its base curved in */
    public static final int ARROW_ARC1 = 1;
    /** Part: triangle with its base curved out */
    public static final int ARROW_ARC2 = 2;
    /** Part: arrow with curved sides */
    public static final int ARC = 3;
    /** Part: circle touching the tip */
    public static final int CIRCLE = 4;
    /** Part: circle round the line's end */
    public static final int CENTRED_CIRCLE = 5;
    /** Part: rectangle of the arrow's size */
    public static final int RECTANGLE = 6;
    /** Part: diamond */
    public static final int DIAMOND = 7;
    /** Part: one side of an arrow */
    public static final int SLOPE1 = 8;
    /** Part: slanted stroke across the line */
    public static final int SLOPE2 = 9;
    /** Part: stroke across the line */
    public static final int BAR = 10;
    /** Part: three strokes spreading towards the line's end */
    public static final int SHRINK = 11;

    /** Size factors from VERY_SMALL to COLOSSAL */
    private static final double[] SIZE_FACTORS = {0.5, 0.75, 1, 1.25, 1.5, 2, 3};

    /** Pairs of style and part, from the tip back */
    private final int[] parts;

    /**
     * @param parts pairs of style and part, from the tip back along the line
     */
    protected ArrowHead(String typeName, int... parts) {
        super(typeName);
        this.parts = parts;
        // Both scale tables get the same factors, so width and height grow together; scaleXs and
        // scaleYs must hold at least seven entries.
        System.arraycopy(SIZE_FACTORS, 0, scaleXs, 0, SIZE_FACTORS.length);
        System.arraycopy(SIZE_FACTORS, 0, scaleYs, 0, SIZE_FACTORS.length);
    }

    public void draw(Graphics2D g, Point2D point, Point2D lineEnd) {
        double[] size = getScaledSize();
        Color oldColor = g.getColor();
        Stroke oldStroke = g.getStroke();
        g.setStroke(new BasicStroke(getLineWidth()));
        double y = lineEnd.getY();
        // parts must have an even length, or parts[i + 1] is read past the end.
        for (int i = 0; i < parts.length; i += 2) {
            // A circle or diamond after the first part starts a quarter height further back,
            // leaving a gap: with h 8 a triangle ends at y+8 and a following diamond begins at
            // y+10.
            if (i > 0 && (parts[i + 1] == CIRCLE || parts[i + 1] == DIAMOND)) {
                y += size[1] / 4;
            }
            y += drawPart(g, parts[i], parts[i + 1], lineEnd.getX(), y, size[0], size[1]);
        }
        g.setColor(oldColor);
        g.setStroke(oldStroke);
    }

    /**
     * Draws one part with its front at (x, y) and returns its length along the line.
     */
    private double drawPart(Graphics2D g, int style, int part, double x, double y, double w, double h) {
        GeneralPath path = new GeneralPath();
        double length = h;
        // r is half the smaller side, so a circle fits within both the width and the height.
        double r = Math.min(w, h) / 2;
        // An unknown part code leaves the path empty; nothing shows, but y still moves on by h.
        switch (part) {
            case TRIANGLE:
                path.moveTo(x - w / 2, y + h);
                path.lineTo(x, y);
                path.lineTo(x + w / 2, y + h);
                break;
            case ARROW_ARC1:
            case ARROW_ARC2:
                path.moveTo(x - w / 2, y + h);
                path.lineTo(x, y);
                path.lineTo(x + w / 2, y + h);
                // The base curve from the right corner to the left has its middle at (h + 2c +
                // h)/4 from the tip: 0.75h for ARROW_ARC1's control h/2, and 1.25h for
                // ARROW_ARC2's control 1.5h, hence the 1.25h length.
                path.quadTo(x, part == ARROW_ARC1 ? y + h / 2 : y + h * 1.5, x - w / 2, y + h);
                length = part == ARROW_ARC1 ? h : h * 1.25;
                break;
            case ARC:
                path.moveTo(x - w / 2, y + h);
                path.quadTo(x - w * 0.4, y + h * 0.3, x, y);
                path.quadTo(x + w * 0.4, y + h * 0.3, x + w / 2, y + h);
                break;
            case CIRCLE:
                path.append(new Ellipse2D.Double(x - r, y, 2 * r, 2 * r), false);
                length = 2 * r;
                break;
            case CENTRED_CIRCLE:
                path.append(new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r), false);
                // The circle is centred on y, so only its rear half lies behind it and the next
                // part starts at its back edge.
                length = r;
                break;
            case RECTANGLE:
                // The length stays h; the box spans the diagonal corners that createCornerPoints
                // gives for this point.
                Point2D[] corners = createCornerPoints(null, new Point2D.Double(x, y));
                Rectangle2D box = new Rectangle2D.Double();
                box.setFrameFromDiagonal(corners[0], corners[3]);
                path.append(box, false);
                break;
            case DIAMOND:
                path.moveTo(x, y);
                path.lineTo(x + w / 3, y + h * 0.75);
                path.lineTo(x, y + h * 1.5);
                path.lineTo(x - w / 3, y + h * 0.75);
                // The diamond is two thirds of the width across and 1.5 heights long, widest at
                // 0.75h.
                length = h * 1.5;
                break;
            case SLOPE1:
                path.moveTo(x, y);
                path.lineTo(x + w / 2, y + h);
                break;
            case SLOPE2:
                path.moveTo(x - w / 2, y + h);
                path.lineTo(x + w / 2, y);
                break;
            case BAR:
                path.moveTo(x - w / 2, y + h / 3);
                path.lineTo(x + w / 2, y + h / 3);
                // The stroke sits a third of the height back, and the next part starts on it.
                length = h / 3;
                break;
            case SHRINK:
                path.moveTo(x - w / 2, y);
                path.lineTo(x, y + h);
                path.lineTo(x + w / 2, y);
                // Starts a new subpath for the centre stroke; for non-open styles closePath closes
                // only this last subpath.
                path.moveTo(x, y);
                path.lineTo(x, y + h);
                break;
        }
        // Open parts stay unclosed, so an open TRIANGLE is just its two sides; hollow parts are
        // filled white before the outline is drawn, hiding the line beneath them.
        if (style != OPEN) {
            path.closePath();
            g.setColor(style == SOLID ? getColor() : Color.white);
            g.fill(path);
        }
        g.setColor(getColor());
        g.draw(path);
        return length;
    }
}
