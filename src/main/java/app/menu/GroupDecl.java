/*
 * Wraps an xs:group DOM element as a schema node that can carry annotations and stand as a
 * particle.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:group: a named group definition, or a reference to one inside a content model.
 */
public class GroupDecl extends SchemaNode implements Annotated, Particle {

    GroupDecl(Element element) {
        super(element);
    }

    /** The group's all, sequence or choice, or null for a reference. */
    public Content getContent() {
        // Tries all, then sequence, then choice. The first one present wins.
        Content c = getAll();
        if (c == null) {
            c = getSequence();
        }
        return c == null ? getChoice() : c;
    }
}
