/*
 * Gives name-based access to an arrow's settings: callers list the names, ask a name's type, then
 * read or write it through the getter and setter pair for that type, with hasFlag reading a
 * boolean.
 */
package app.menu;

import java.awt.Color;

/**
 * Named properties of an arrow, read and set by name.
 */
public interface ArrowProperties {

    public String[] getPropertyNames();

    public int getPropertyCount();

    public int getPropertyType(String hint);

    public Object getProperty(String property);

    public boolean hasFlag(String name);

    public void setBooleanProperty(String name, boolean value);

    public double getDoubleProperty(String name);

    public void setDoubleProperty(String name, double value);

    public String getStringProperty(String name);

    public void setStringProperty(String name, String value);

    public Color getColorProperty(String name);

    public void setColorProperty(String name, Color value);

    public int getIntProperty(String name);

    public void setIntProperty(String name, int value);

    public String[] getSubtypeNames();
}
