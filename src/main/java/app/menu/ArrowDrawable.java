package app.menu;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Interface for objects that can render an arrow
 */
public interface ArrowDrawable {

    /**
     * Renders an arrow for the two given points.
     * @param g The drawing context
     */
    public void draw(Graphics2D g, Point2D headPosition, Point2D tailPosition);
}
