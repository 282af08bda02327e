/*
 * Bundles the element whose stereotypes a menu edits, wrapped once in a TargetElement, with the
 * project searched for stereotype names and elements.
 */
package app.menu;

/**
 * What a stereotype menu works on: the element that gets the stereotypes and the project that
 * keeps them.
 */
public class StereotypeContext {

    private final TargetElement targetElement;
    private final Project repository;

    public StereotypeContext(ModelItem element, Project repository) {
        this.targetElement = new TargetElement(element);
        this.repository = repository;
    }

    public TargetElement getTargetElement() {
        return targetElement;
    }

    public Project getModelRepository() {
        return repository;
    }
}
