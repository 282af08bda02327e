/*
 * Every lookup goes to the live project at the time of the call, so the results follow later
 * changes.
 */
package app.menu;

/** A project's elements and diagrams by id. */
class ProjectIndex {

    private final Project project;

    ProjectIndex(Project project) {
        this.project = project;
    }

    ElementRepository findAttribute(String id) {
        ModelItem m = project.findElement(id);
        // A hit is wrapped in a new ElementRepository; a miss gives null.
        return m == null ? null : new ElementRepository(project, m);
    }

    /** The element, the diagram view or the diagram with the id, or null. */
    Model findModel(String id) {
        ModelItem m = project.findElement(id);
        // Elements and views are searched before diagrams, so an element that shares a diagram's
        // id is the one returned.
        if (m != null) {
            return m;
        }
        for (Diagram d : project.getDiagrams()) {
            if (d.getId().equals(id)) {
                return d;
            }
        }
        return null;
    }

    ModelNode findNode(String id) {
        return findModel(id);
    }
}
