/*
 * Asks the user with a yes/no dialog, then either restores a DeletedElement from a revision
 * project or reverts a ModelElement2's recorded values onto the matching ModelItem. Only a change
 * that went through marks the project changed. restore searches the revision's diagrams first, so
 * a view id is matched before the element tree is searched. copy rebuilds an item and its children
 * recursively, so the open project gets new items rather than the revision's.
 */
package app.menu;

import java.awt.Component;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * Carries out a change chosen in the teamwork history after the user confirms it: Revert puts an
 * element's values of the revision back, Restore brings a deleted element (or view) back from the
 * revision. The open project is then saved and its listeners told.
 */
class ChangeConfirmer {

    /** An item whose element is gone is not counted. */
    static boolean isHidden(Object element) {
        return element == null;
    }

    boolean confirm(Component parent, Project project, ModelObject model, Object store) {
        // A DeletedElement means Restore; any other model object takes the Revert branch, which
        // casts it to ModelElement2.
        boolean restore = model instanceof DeletedElement;
        String question = (restore ? "Restore " : "Revert ") + model.getName() + (restore ? " from the revision?" : " to its values in the revision?");
        // Any answer other than Yes, including closing the dialog, cancels and returns false.
        if (Dialogs.showConfirmDialog(parent, question, Messages.getInstance().translate("Teamwork History"),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return false;
        }
        // For Restore, store must be the revision Project, and the id searched is the model's
        // reference id, not its own id.
        boolean done = restore ? restore(project, (Project) store, model.getReferenceId()) : revert(project, (ModelElement2) model);
        // Project.changed runs only when the change went through.
        if (done) {
            project.changed();
        }
        return done;
    }

    /** Sets the element's name, documentation and properties back to their values in the revision. */
    static boolean revert(Project project, ModelElement2 changes) {
        // The element is looked up by the change's id; if it is no longer in the project, nothing
        // is reverted.
        ModelItem m = project.findElement(changes.getId());
        if (m == null) {
            return false;
        }
        for (Map.Entry<String, Object> e : changes.originalValues().entrySet()) {
            // Values become strings and null stays null; for example, an Integer 3 is written as
            // the text 3.
            String v = e.getValue() == null ? null : String.valueOf(e.getValue());
            // name and documentation have their own setters, attributes is skipped, and any other
            // key is written as a property.
            if (e.getKey().equals("name")) {
                m.setName(v);
            } else if (e.getKey().equals("documentation")) {
                m.setDocumentation(v);
            } else if (!e.getKey().equals("attributes")) {
                m.setProperty(e.getKey(), v);
            }
        }
        return true;
    }

    /**
     * Copies the element or view with the id from the revision into the project, under the same
     * owner (or diagram) when the project has it; a view's element comes back too when it is gone.
     */
    static boolean restore(Project project, Project revision, String id) {
        // Fails without a revision, or when the id already exists in the project, so nothing is
        // duplicated.
        if (revision == null || project.findElement(id) != null) {
            return false;
        }
        // Views come first: the elements of each revision diagram are checked for the id.
        for (Diagram rd : revision.getDiagrams()) {
            for (ModelItem v : rd.getElements()) {
                if (v.getId().equals(id)) {
                    // The view goes into the project diagram with the same id; when the project
                    // has no such diagram, the restore fails without trying the element tree.
                    for (Diagram d : project.getDiagrams()) {
                        if (d.getId().equals(rd.getId())) {
                            d.getElements().add(copy(v));
                            // A view names its model element through the element property; when
                            // that element is missing it is restored too, recursively, and the
                            // result of that call is ignored.
                            String element = v.getProperty("element");
                            if (element != null && project.findElement(element) == null) {
                                restore(project, revision, element);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        // The id is not a view, so the revision's element tree is searched instead.
        ModelItem m = revision.findElement(id);
        if (m == null) {
            return false;
        }
        // The copy goes under the project's item with the owner's id; with no owner, or an owner
        // missing from the project, it goes to the top-level elements.
        ModelItem owner = m.getOwner() == null ? null : project.findElement(m.getOwner().getId());
        ModelItem c = copy(m);
        if (owner == null) {
            project.getElements().add(c);
        } else {
            owner.add(c);
        }
        return true;
    }

    /**
     * Copies the kind, name, id, properties, documentation, stereotypes and tagged values, then
     * each child recursively. For example, a class with two attributes comes back as three new
     * items that keep their ids.
     */
    static ModelItem copy(ModelItem m) {
        ModelItem c = new ModelItem(m.getKind(), m.getName());
        c.setId(m.getId());
        c.getProperties().putAll(m.getProperties());
        c.setDocumentation(m.getDocumentation());
        c.getStereotypes().addAll(m.getStereotypes());
        c.getTaggedValues().putAll(m.getTaggedValues());
        for (ModelItem child : m.getChildren()) {
            c.add(copy(child));
        }
        return c;
    }
}
