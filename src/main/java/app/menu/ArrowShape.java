package app.menu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * Base class for arrow and tails
 */
public abstract class ArrowShape
        extends ShapeElement
        implements ArrowDrawable, ArrowProperties {

    /**
     * Name this arrow was created under; copy() passes it back to the registry to build another
     * instance.
     */
    private final String typeName;

    public String getTypeName() {
        return typeName;
    }

    /**
     * Returns true if the arrow can be filled with color
     */
    public boolean isFillable() {
        return true;
    }
    /**
     * Color of the arrow
     */
    private Color color = Color.black;
    /**
     * Width of the line used to draw the arrow
     */
    private float lineWidth = 1.f;
    /**
     * Size index for referencing to the scales arrays
     */
    private int sizeIndex = MEDIUM;
    /**
     * Index value for very small arrow size
     */
    public static final int VERY_SMALL = 0;
    /**
     * Index value for small arrow size
     */
    public static final int SMALL = 1;
    /**
     * Index value for medium arrow size
     */
    public static final int MEDIUM = 2;
    /**
     * Index value for large arrow size
     */
    public static final int LARGE = 3;
    /**
     * Index value for extra large arrow size
     */
    public static final int EXTRA_LARGE = 4;
    /**
     * Index value for jumbo arrow size
     */
    public static final int JUMBO = 5;
    /**
     * Index value for colossal arrow size
     */
    public static final int COLOSSAL = 6;
    /**
     * Array of arrow size specification names
     */
    public static final String[] SIZE_NAMES =
            new String[]{"Very small", "Small", "Medium", "Large", "Extra large", "Jumbo", "Colossal",};

    /**
     * Merge 2 list together to form a new list. Duplicated names are removed.
     */
    public static String[] mergeNames(String[] first, String[] second) {
        // Keeps first-seen order, first list then second: {a, b} and {b, c} give {a, b, c}. A null
        // array counts as empty, and the result is never null.
        String[] names = null;
        Vector vector = new Vector();
        int i;
        int len;
        if (first != null) {
            len = first.length;
            for (i = 0; i < len; i++) {
                String name = first[i];
                if (!vector.contains(name)) {
                    vector.add(name);
                }
            }
        }
        if (second != null) {
            len = second.length;
            for (i = 0; i < len; i++) {
                String name = second[i];
                if (!vector.contains(name)) {
                    vector.add(name);
                }
            }
        }
        names = new String[vector.size()];
        vector.toArray(names);
        return names;
    }

    /**
     * 0 when getPropertyNames returns null.
     */
    public int getPropertyCount() {
        int count = 0;
        String[] names = this.getPropertyNames();
        if (names != null) {
            count = names.length;
        }
        return count;
    }

    /**
     * The subclasses must override this method to render itself
     */
    public abstract void draw(Graphics2D g, Point2D point, Point2D lineEnd);

    /**
     * Returns array of strings which may contain names of sub-types supported by the arrow
     */
    public String[] getSubtypeNames() {
        return null;
    }

    public boolean hasFlag(String name) {
        return false;
    }

    public int getPropertyType(String hint) {
        return 0;
    }

    public Object getProperty(String property) {
        // Type codes: 1 boolean flag, 4 double, 2 color, 0 int. A null name, -1 or any other code
        // gives null. The base getPropertyType returns 0, so any name reads as int 0 unless
        // overridden.
        Object obj = null;
        if (property != null) {
            int type = getPropertyType(property);
            if (type != -1) {
                if (type == 1) {
                    obj = hasFlag(property);
                } else if (type == 4) {
                    obj = new Double(getDoubleProperty(property));
                } else if (type == 2) {
                    obj = getColorProperty(property);
                } else if (type == 0) {
                    obj = new Integer(getIntProperty(property));
                }
            }
        }
        return obj;
    }

    /**
     * Returns array of property names supported by the arrow implementation
     */
    public String[] getPropertyNames() {
        return null;
    }

    /**
     * Sets the value of boolean property
     */
    public void setBooleanProperty(String name, boolean value) {
    }

    /**
     * Returns the double property value identified by the name. If the name is not associated
     * to any property, 0 is returned.
     */
    public double getDoubleProperty(String name) {
        return 0.;
    }

    /**
     * Sets the value of double property
     */
    public void setDoubleProperty(String name, double value) {
    }

    /**
     * Returns the String property value identified by the name. If the name is not associated
     * to any property, null is returned.
     */
    public String getStringProperty(String name) {
        return null;
    }

    /**
     * Sets the value of string property
     */
    public void setStringProperty(String name, String value) {
    }

    /**
     * Returns the Color property value identified by the name. If the name is not associated
     * to any property, <code>null</code> is returned.
     */
    public Color getColorProperty(String name) {
        return null;
    }

    /**
     * Sets the value of color property
     */
    public void setColorProperty(String name, Color value) {
    }

    /**
     * Returns the integer property value identified by the name. If the name is not associated
     * to any property, 0 is returned.
     */
    public int getIntProperty(String name) {
        return 0;
    }

    /**
     * Sets the value of integer property
     */
    public void setIntProperty(String name, int value) {
    }

    /**
     * Compares whether 2 arrow shapes use the same rendering style
     */
    public boolean isSameStyle(ArrowShape shape) {
        boolean same = false;
        // Requires the exact same runtime class. Color is compared by value, and two nulls count
        // as equal. Pen width and scale are not compared.
        if (shape.getClass() == this.getClass()
                && shape.getSizeIndex() == this.getSizeIndex()
                && shape.getWidth() == this.getWidth()
                && shape.getHeight() == this.getHeight()
                && shape.getLineWidth() == this.getLineWidth()) {
            Color color = shape.getColor();
            Color thisColor = this.getColor();
            same = thisColor == null ? color == null : thisColor.equals(color);
        }
        return same;
    }

    /**
     * Returns the size index
     *
     * @return the sizeIndex
     */
    public int getSizeIndex() {
        return sizeIndex;
    }

    /**
     * Sets the size index
     *
     * @param sizeIndex the sizeIndex to set
     */
    public void setSizeIndex(int sizeIndex) {
        // Stored without a range check; the scale getters, getActualWidth/Height and getScaledSize
        // index the seven-entry scale arrays with it, so it must stay within VERY_SMALL to
        // COLOSSAL.
        if (this.getSizeIndex() != sizeIndex) {
            this.sizeIndex = sizeIndex;
        }
    }

    /**
     * Pen width
     */
    private float penWidth = 1.f;

    /**
     * Returns the pen width
     *
     * @return the penWidth
     */
    public float getPenWidth() {
        return penWidth;
    }

    /**
     * Sets the pen width
     *
     * @param penWidth the penWidth to set
     */
    public void setPenWidth(float penWidth) {
        this.penWidth = penWidth;
    }

    /**
     * Width of the arrow before the size scale factor is applied
     */
    protected int width = 20;
    /**
     * Height of the arrow before the size scale factor is applied
     */
    protected int height = 15;

    /**
     * Height getter
     *
     * @return the height
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Color getter
     *
     * @return the color
     */
    public Color getColor() {
        return this.color;
    }

    /**
     * Width getter
     *
     * @return the width
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Height setter
     *
     * @param height the height to set
     */
    public void setHeight(int height) {
        if (this.getHeight() != height) {
            this.height = height;
        }
    }

    /**
     * Color setter
     *
     * @param color the color to set
     */
    public void setColor(Color color) {
        // Compares by reference, so an equal but distinct Color instance is still stored.
        if (this.getColor() != color) {
            this.color = color;
        }
    }

    /**
     * Width setter
     *
     * @param width the width to set
     */
    public void setWidth(int width) {
        if (this.getWidth() != width) {
            this.width = width;
        }
    }

    /**
     * Returns the width of the line used to draw the arrow
     */
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Sets the width of the line used to draw the arrow
     */
    public void setLineWidth(float lineWidth) {
        if (this.getLineWidth() != lineWidth) {
            this.lineWidth = lineWidth;
        }
    }

    /**
     * Returns the angle between 2 points in radians
     */
    public static double angleBetween(Point2D p0, Point2D p1) {
        double result = 0;
        // Measured from the y axis, then negated. p0 at larger y than p1 with the same x gives 0,
        // p0 at smaller y gives -PI, p0 to the right at equal y gives -PI/2. Equal y divides by
        // zero in doubles and yields ±PI/2; identical points yield NaN.
        result = Math.atan((p0.getX() - p1.getX()) / (p0.getY() - p1.getY()));
        if (p0.getY() < p1.getY()) {
            result += Math.PI;
        }
        return -1 * result;
    }
    /**
     * The array of internal X scales factor for all arrow sizes.
     * The default factor for each arrow size is 1. The sub-classes can override the value
     * at each size.
     */
    protected double scaleXs[] = {1, 1, 1, 1, 1, 1, 1};
    /**
     * The array of internal Y scales factor for all arrow sizes.
     * The default factor for each arrow size is 1. The sub-classes can override the value
     * at each size.
     */
    protected double scaleYs[] = {1, 1, 1, 1, 1, 1, 1};

    /**
     * Scale X getter.
     * @param sizeIndex The size index where the scales factor is retrieved. The size index can be
     * one of {@link #VERY_SMALL}, {@link #SMALL}, {@link #MEDIUM}, {@link #LARGE}, {@link #EXTRA_LARGE},
     * {@link #JUMBO} or {@link #COLOSSAL}.
     */
    public double getScaleXAt(int sizeIndex) {
        return this.scaleXs[sizeIndex];
    }

    /**
     * Scale Y getter.
     * @param sizeIndex The size index where the scales factor is retrieved. The size index can be
     * one of {@link #VERY_SMALL}, {@link #SMALL}, {@link #MEDIUM}, {@link #LARGE}, {@link #EXTRA_LARGE},
     * {@link #JUMBO} or {@link #COLOSSAL}.
     */
    public double getScaleYAt(int sizeIndex) {
        return this.scaleYs[sizeIndex];
    }

    /**
     * Returns the width scaled by the X factor of the current size index
     */
    public double getActualWidth() {
        // The separate scale field is not applied here. Example: width 20 with X factor 1.5 gives
        // 30.
        return this.scaleXs[this.getSizeIndex()] * this.getWidth();
    }

    /**
     * Returns the height scaled by the Y factor of the current size index
     */
    public double getActualHeight() {
        return this.scaleYs[this.getSizeIndex()] * this.getHeight();
    }

    /**
     * The scale factor
     */
    protected double scale = 1.0;

    /**
     * The scale setter
     * @param scale The scale factor to set
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    /**
     * The scale getter
     * @return The scale factor
     */
    public double getScale() {
        return this.scale;
    }

    /**
     * Returns the size for the current size index. When a scale other than 1.0 is set,
     * the result keeps a width-to-height ratio equal to the scale without exceeding the
     * width for the current size index.
     * @return The adjusted size to fit with the scale
     */
    public double[] getScaledSize() {
        double[] size = new double[2];
        int sizeIndex = this.getSizeIndex();
        // The default width & height scale by sizeIndex
        double width = this.getWidth() * this.getScaleXAt(sizeIndex);
        double height = this.getHeight() * this.getScaleYAt(sizeIndex);
        // Exactly 1.0 passes the size through; any other scale is the width-to-height ratio of the
        // result.
        if (this.scale == 1.0) {
            size[0] = width;
            size[1] = height;
            return size;
        }
        // The actual width and height after scaling
        double currentWidth = width;
        double currentHeight = height;
        // Example with 20 x 15 and factors 1: scale 2 wants width 30, which exceeds 20, so the
        // result is 20 x 10; scale 0.5 gives 7.5 x 15.
        double widthScaled = currentHeight * this.scale;
        if (widthScaled > currentWidth) {
            widthScaled = currentWidth;
            currentHeight = widthScaled / this.scale;
        }
        size[0] = widthScaled;
        size[1] = currentHeight;
        // Return the result
        return size;
    }

    /**
     * Fits the given width and height to the scale. When a scale other than 1.0 is set,
     * the result keeps a width-to-height ratio equal to the scale without exceeding the
     * given width.
     * @param width The width for the shape bounding box
     * @param height The height for the shape bounding box
     * @return The adjusted size to fit with shape rendering
     */
    public double[] fitSize(double width, double height) {
        double[] size = new double[2];
        if (this.scale == 1.0) {
            size[0] = width;
            size[1] = height;
            return size;
        }
        // The actual width and height after scaling is smaller than the bounding box
        double currentWidth = width;
        double currentHeight = height;
        double widthScaled = currentHeight * this.scale;
        // Same rule on the given box: 100 x 40 with scale 3 gives 100 x 33.33, and with scale 1.5
        // gives 60 x 40.
        if (widthScaled > currentWidth) {
            widthScaled = currentWidth;
            currentHeight = widthScaled / this.scale;
        }
        size[0] = widthScaled;
        size[1] = currentHeight;
        // Return the result
        return size;
    }

    /**
     * Creates the four corner points of the scaled size, horizontally centred on the second
     * point, with the top edge at its y coordinate. The order is top left, top right,
     * bottom left and bottom right. The first point is not used.
     * @param portShapeTopLeft Not used
     * @param portShapeBottomRight The anchor point
     * @return The four corner points
     */
    public Point2D[] createCornerPoints(Point2D portShapeTopLeft, Point2D portShapeBottomRight) {
        // Prepare four corner points, no relative offset is needed
        Point2D.Double[] points = new Point2D.Double[4];
        double centerX = portShapeBottomRight.getX();
        double centerY = portShapeBottomRight.getY();
        double[] size = this.getScaledSize();
        // Example: anchor (50, 10) with scaled size 20 x 15 gives (40, 10), (60, 10), (40, 25),
        // (60, 25).
        points[0] = new Point2D.Double(centerX - size[0] / 2, centerY);
        points[1] = new Point2D.Double(centerX + size[0] / 2, centerY);
        points[2] = new Point2D.Double(centerX - size[0] / 2, centerY + size[1]);
        points[3] = new Point2D.Double(centerX + size[0] / 2, centerY + size[1]);
        return points;
    }

    /**
     * Copies this arrow to a new instance
     */
    public ArrowShape copy() {
        ArrowRegistry reg = ArrowRegistry.getInstance();
        // The type name must be registered; for an unknown name createArrow returns null and
        // copyTo then fails on it.
        ArrowShape arrow = reg.createArrow(this.getTypeName());
        this.copyTo(arrow);
        return arrow;
    }

    /**
     * Copies color, line width, base size, size index and the per-size factors. Pen width and
     * scale keep the target's values.
     */
    public void copyTo(ArrowShape arrow) {
        arrow.setColor(this.getColor());
        arrow.setLineWidth(this.getLineWidth());
        arrow.setWidth(this.getWidth());
        arrow.setHeight(this.getHeight());
        arrow.setSizeIndex(this.getSizeIndex());
        int i = 0;
        int length = this.scaleXs.length;
        for (i = 0; i < length; i++) {
            arrow.scaleXs[i] = this.scaleXs[i];
        }
        length = this.scaleYs.length;
        for (i = 0; i < length; i++) {
            arrow.scaleYs[i] = this.scaleYs[i];
        }
    }

    public ArrowShape(String typeName) {
        super();
        this.typeName = typeName;
    }
}
