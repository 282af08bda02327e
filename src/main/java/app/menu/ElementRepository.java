package app.menu;

/**
 * An element of a project as the revision panels read it: an attribute of a compared element (its
 * name, kind, documentation and icon) and the way to the views of its project.
 */
class ElementRepository {

    final Project project;
    final ModelItem item;

    ElementRepository(Project project, ModelItem item) {
        this.project = project;
        this.item = item;
    }

    String getId() {
        return item == null ? null : item.getId();
    }

    String getName() {
        return item.getName();
    }

    String getType() {
        return item.getKind();
    }

    String getDocumentation() {
        return item.getDocumentation();
    }

    String getIconKey() {
        return item.getKind();
    }

    /** The view with the id in one of the project's diagrams, or null. */
    ElementView getView(String id) {
        for (Diagram d : project.getDiagrams()) {
            for (ModelItem v : d.getElements()) {
                if (v.getId().equals(id)) {
                    return new ElementView(project, d, v);
                }
            }
        }
        return null;
    }
}

/** A project's elements and diagrams by id. */
class ProjectIndex {

    private final Project project;

    ProjectIndex(Project project) {
        this.project = project;
    }

    ElementRepository findAttribute(String id) {
        ModelItem m = project.findElement(id);
        return m == null ? null : new ElementRepository(project, m);
    }

    /** The element, the diagram view or the diagram with the id, or null. */
    Model findModel(String id) {
        ModelItem m = project.findElement(id);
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
