/*
 * Stores owned elements as a comma-separated id list in one property of the owner. Reading splits
 * the list, finds each id through the owner's item and wraps each hit with owner.view. Adding
 * makes the element a child and appends its id. The iterator is built from a fresh array on each
 * call.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Details an element owns under one property: its children whose ids the property lists, with
 * commas between them.
 */
public class OwnedElementCollection implements MetaModelElementCollection {

    private final MetaModelElement owner;
    private final String key;

    OwnedElementCollection(MetaModelElement owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public MetaModelElement[] toMetaModelElementArray() {
        List<MetaModelElement> l = new ArrayList<MetaModelElement>();
        // A null property gives an empty array. Ids that find nothing are dropped, and ids are not
        // trimmed, so "a, b" looks up " b".
        String ids = owner.getModelPropertyAsString(key);
        if (ids != null) {
            for (String id : ids.split(",")) {
                ModelItem m = owner.getItem().find(id);
                if (m != null) {
                    l.add(owner.view(m));
                }
            }
        }
        return l.toArray(new MetaModelElement[0]);
    }

    public Iterator metaModelElementIterator() {
        return Arrays.asList(toMetaModelElementArray()).iterator();
    }

    @Override
    public void addMetaModelElement(MetaModelElement e) {
        owner.addChild(e);
        String ids = owner.getModelPropertyAsString(key);
        // Starts the list with the bare id when the property is null, otherwise appends a comma
        // and the id. Adding the same element twice lists its id twice, and reading then returns
        // it twice.
        owner.setModelPropertyAsTextMetaModelElement(key, ids == null ? e.getId() : ids + "," + e.getId());
    }
}
