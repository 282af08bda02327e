/*
 * Wraps the DOM element of an identity constraint and exposes its selector and field children as
 * their own wrapper types.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * An identity constraint of an element (xs:key, xs:keyref or xs:unique): its name, selector and
 * fields.
 */
public class KeyConstraint extends SchemaNode implements Annotated {

    KeyConstraint(Element element) {
        super(element);
    }

    public ConstraintSelector getSelector() {
        Element e = child("selector");
        // Null when the constraint has no selector child.
        return e == null ? null : new ConstraintSelector(e);
    }

    public Iterator getFields() {
        // A new list is built on each call, so removing through the iterator does not change the
        // schema. The iterator is empty when there are no field children.
        List<ConstraintField> list = new ArrayList<ConstraintField>();
        for (Element e : children("field")) {
            list.add(new ConstraintField(e));
        }
        return list.iterator();
    }
}
