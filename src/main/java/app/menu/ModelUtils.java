package app.menu;

import java.util.List;

/** Helpers over the project's model that the ORM rules share. */
public class ModelUtils {

    /** The association ends that name the class as theirs. */
    public static MetaRelationshipEnd[] getRelationshipEnds(MetaObject classifier) {
        return ((MetaElementBase) classifier).toFromRelationshipEndArray();
    }

    /** The other end of the end's association. */
    public static MetaRelationshipEnd getOtherEnd(MetaRelationshipEnd end) {
        MetaAssociation a = end.getAssociation();
        return a.getFrom() == end ? a.getTo() : a.getFrom();
    }
}
