/*
 * Gives an xs:sequence's content as Particle wrappers, built fresh from the direct children on
 * each call.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * An xs:sequence: its particles in document order.
 */
public class SequenceGroup extends SchemaNode implements Particle, Content {

    SequenceGroup(org.w3c.dom.Element element) {
        super(element);
    }

    /** The elements, groups, choices and sequences in it; xs:any is left out. */
    public Particle[] getParticles() {
        List<Particle> list = new ArrayList<Particle>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Annotations, text and comments also give null here. An empty sequence gives an empty
            // array, never null.
            Particle p = particle(n);
            if (p != null) {
                list.add(p);
            }
        }
        return list.toArray(new Particle[0]);
    }
}
