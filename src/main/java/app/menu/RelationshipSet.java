/*
 * Keeps entity relations in insertion order, allows duplicates, and finds one by a linear scan on
 * source name, destination name and join pairs.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The relations read from entity files, found by their entity names and joins until they are linked. */
public class RelationshipSet {

    private final List<EntityRelation> relations = new ArrayList<EntityRelation>();

    public EntityRelation find(String source, String destination, AttributePair[] joins) {
        for (EntityRelation r : relations) {
            // Arrays.equals compares the join pairs element by element and in order, so the same
            // pairs in another order do not match, and null joins match only null; source must not
            // be null.
            if (source.equals(r.getSourceEntityName()) && destination.equals(r.getDestinationEntityName())
                    && Arrays.equals(joins, r.getJoinPairs())) {
                return r;
            }
        }
        return null;
    }

    public void add(EntityRelation r) {
        relations.add(r);
    }

    public void remove(EntityRelation r) {
        relations.remove(r);
    }

    public EntityRelation[] getRelationships() {
        return relations.toArray(new EntityRelation[0]);
    }
}
