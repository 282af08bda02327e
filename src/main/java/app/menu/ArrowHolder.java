package app.menu;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Interface for objects that has an arrow property to be rendered
 */
public interface ArrowHolder {

    /**
     * Returns the arrow to be rendered
     */
    public ArrowShape getArrow();

    /**
     * Sets the arrow to be rendered
     */
    public void setArrow(ArrowShape arrow);

    /**
     * Renders an arrow with the given param
     */
    public void draw(Graphics2D g, Point2D point, Point2D lineEnd);
}
