/*
 * Static helpers that move through the model. One goes up to an owner, one looks up an id in the
 * open project's model index, and two follow association ends between classes.
 */
package app.menu;

/**
 * Look-ups on the model.
 */
public class ModelUtils {

    /** The element's owner, or the element itself at the top. */
    public static Model getOwner(Model m) {
        return m.getParent() == null ? m : m.getParent();
    }

    /** The element with the id in the open project, or null. */
    public static Model resolveReference(Model from, String id) {
        Project p = ProjectManager2.getInstance().getProject();
        // Returns null when no project is open or the id is null; the from argument takes no part
        // in the lookup.
        return p == null || id == null ? null : p.getModelIndex().findModel(id);
    }

    /** The association ends that name the class as theirs. */
    public static MetaRelationshipEnd[] getRelationshipEnds(MetaObject classifier) {
        return ((MetaElementBase) classifier).toFromRelationshipEndArray();
    }

    /** The other end of the end's association. */
    public static MetaRelationshipEnd getOtherEnd(MetaRelationshipEnd end) {
        MetaAssociation a = end.getAssociation();
        // Compares by identity: if the given end is the from end the to end comes back, otherwise
        // the from end does.
        return a.getFrom() == end ? a.getTo() : a.getFrom();
    }
}
