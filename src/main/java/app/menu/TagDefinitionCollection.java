/*
 * A thin view over a stereotype: every method passes the call to it, and the no-argument iterator
 * fixes the kind to "TaggedValueDefinition".
 */
package app.menu;

import java.util.Iterator;

/**
 * The tag definitions of a stereotype: its children of kind "TaggedValueDefinition".
 */
public class TagDefinitionCollection {

    private final Stereotype2 stereotype;

    public TagDefinitionCollection(Stereotype2 stereotype) {
        this.stereotype = stereotype;
    }

    public Iterator childIterator(String kind) {
        return stereotype.childIterator(kind);
    }

    public Iterator childIterator() {
        return childIterator("TaggedValueDefinition");
    }

    public int childrenCount(String kind) {
        // Counts by building the children array and taking its length.
        return stereotype.toChildrenArray(kind).length;
    }

    public MetaModelElement[] toChildrenArray(String kind) {
        return stereotype.toChildrenArray(kind);
    }
}
