/*
 * Detaches an element's ModelItem from its owner or from the project's top list, then drops every
 * diagram entry whose "element" property holds its id.
 */
package app.menu;

/** Removes an element from its project's model and from the diagrams that show it. */
public class ModelRemover {

    public static void remove(Object element) {
        ModelItem m = MetaElementBase.itemOf(element);
        // The project comes from the association itself or from the element's repository.
        Project p = element instanceof ProjectAssociation ? ((ProjectAssociation) element).getProject()
                : ((MetaElementBase) element).getModelRepository();
        if (m.getOwner() != null) {
            m.getOwner().getChildren().remove(m);
        } else {
            p.getElements().remove(m);
        }
        for (Diagram d : p.getDiagrams()) {
            // Diagram entries refer to model elements by id in their "element" property; only
            // entries for this element go, not entries for the elements it owns.
            d.getElements().removeIf(v -> m.getId().equals(v.getProperty("element")));
        }
    }
}
