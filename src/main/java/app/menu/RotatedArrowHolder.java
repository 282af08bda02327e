package app.menu;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Default implementation of {@link ArrowHolder} which draw arrow depending on the direction.
 */
public class RotatedArrowHolder implements ArrowHolder {

    /**
     * Arrow to be rendered
     */

    private ArrowShape arrow;

    public ArrowShape getArrow() {
        return arrow;
    }

    public void setArrow(ArrowShape arrow) {
        this.arrow = arrow;
    }

    public void draw(Graphics2D g, Point2D point, Point2D lineEnd) {

        // Do nothing if there is no arrow specified
        if (arrow != null) {

            ArrowShape theArrow = this.arrow;

            // Calculate the angle between the two points
            double angle = arrow.angleBetween(point, lineEnd);

            // Rotate around the line end, draw, then rotate back
            g.rotate(angle, lineEnd.getX(), lineEnd.getY());
            // Drawn while g is rotated by the angleBetween result about the line end; the opposite
            // rotation afterwards restores g for what is drawn next.
            theArrow.draw(g, point, lineEnd);
            g.rotate((-1) * angle, lineEnd.getX(), lineEnd.getY());
        }
    }
}
