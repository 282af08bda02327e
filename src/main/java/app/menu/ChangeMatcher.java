/*
 * Decides whether a local element value differs from its remote counterpart, and strips id
 * properties from a diff.
 */
package app.menu;

/** Which differences count: an element's id is not compared. */
class ChangeMatcher {

    static boolean isIgnored(String name) {
        return "id".equals(name);
    }

    boolean differs(ProjectAccess localAccess, AttributeValue local, ProjectAccess remoteAccess, AttributeValue remote) {
        // A missing remote counts as a difference; otherwise the two items are diffed into a fresh
        // ModelElement2 keyed by the local id.
        return remote == null || ModelElement2.diff(new ModelElement2(local.item.getId()), local.item, remote.item).hasChanges();
    }

    void removeIgnored(ModelElement2 e) {
        // Drops every property named id, in place.
        e.properties.removeIf(i -> isIgnored(i.getName()));
    }
}
