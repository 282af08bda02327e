/*
 * Wraps an xs:annotation and gives its xs:documentation children, each wrapped as a Documentation.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * An xs:annotation: its xs:documentation texts.
 */
public class Annotation extends SchemaNode {

    Annotation(Element element) {
        super(element);
    }

    public int getDocumentationCount() {
        return children("documentation").size();
    }

    public Iterator getDocumentations() {
        // Builds a fresh list on each call, so removing through the returned raw Iterator leaves
        // the annotation unchanged.
        List<Documentation> list = new ArrayList<Documentation>();
        for (Element e : children("documentation")) {
            list.add(new Documentation(e));
        }
        return list.iterator();
    }
}
