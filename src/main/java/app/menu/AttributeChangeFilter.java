/*
 * Handles change notifications for attribute model elements. It labels them "Attribute", maps an
 * element to an array holding its parent, and decides which property-change events concern
 * attributes.
 */
package app.menu;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

public class AttributeChangeFilter implements ChangeHandler {
    public AttributeChangeFilter() {
    }

    public String getTypeLabel() {
        return "Attribute";
    }

    /**
     * The name argument is ignored. The result always has exactly one entry, the origin's parent,
     * and a null origin throws NullPointerException.
     */
    public ModelElement[] toParentArray(ModelElement origin, String eName) {
        Vector vect = new Vector(1);
        vect.add(origin.getParent());
        return (ModelElement[])vect.toArray(new ModelElement[vect.size()]);
    }

    /**
     * Matching is exact and case-sensitive against seven names. A null property name returns false
     * because equals is called on each literal.
     */
    public boolean isAttributeProperty(PropertyChangeEvent pce) {
        String propName = pce.getPropertyName();
        if ("name".equals(propName)) {
            return true;
        } else if ("type".equals(propName)) {
            return true;
        } else if ("initialValue".equals(propName)) {
            return true;
        } else if ("visibility".equals(propName)) {
            return true;
        } else if ("javaDetail".equals(propName)) {
            return true;
        } else if ("scope".equals(propName)) {
            return true;
        } else if ("documentation".equals(propName)) {
            return true;
        } else {
            return false;
        }
    }

    public void onPropertyChange(PropertyChangeEvent pce) {
    }
}
