/*
 * Applies stereotypes by name to one model item. ensureHasStereotype first adds a missing
 * stereotype to the project, then both entry points end in apply, which records the name once and
 * marks the project changed.
 */
package app.menu;

/**
 * The element that a stereotype menu applies stereotypes to.
 */
public class TargetElement {

    private final ModelItem element;

    public TargetElement(ModelItem element) {
        this.element = element;
    }

    public ModelItem getElement() {
        return element;
    }

    /**
     * Applies the stereotype of the name to the element; the project gets a stereotype of that
     * name for the element's kind when it has none yet.
     */
    public void ensureHasStereotype(String name, Project repository) {
        if (Stereotype2.find(repository, name) == null) {
            ModelItem stereotype = new ModelItem("Stereotype", name);
            // The new stereotype takes the element's kind as its base type.
            stereotype.setProperty(Stereotype2.BASE_TYPE, element.getKind());
            repository.getElements().add(stereotype);
        }
        apply(name, repository);
    }

    /** Applies the stereotype that is an element of the model. */
    public void addMetaModelElement(ModelElement stereotype) {
        apply(stereotype.getNickname(), ProjectManager2.getInstance().getProject());
    }

    private void apply(String name, Project project) {
        // A name already applied is not added again, but the project is still marked changed.
        if (!element.getStereotypes().contains(name)) {
            element.getStereotypes().add(name);
        }
        if (project != null) {
            project.changed();
        }
    }
}
