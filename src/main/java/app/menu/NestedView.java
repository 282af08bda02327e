/*
 * ElementView subclass that passes its diagram and model item to the parent constructor unchanged.
 */
package app.menu;

/**
 * A view that can be moved into another view of its diagram.
 */
public class NestedView extends ElementView {

    public NestedView(Diagram diagram, ModelItem item) {
        super(diagram, item);
    }
}
