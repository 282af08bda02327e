/*
 * Immutable record passed to importers; the three-argument constructor chains to the four-argument
 * one with a null view.
 */
package app.menu;

/**
 * Where a child element is imported: the name of the importer that imports it (its scope), its
 * position, the model element that takes it (null for the importer's own container) and the
 * diagram view that shows it (null when it shows in no diagram).
 */
public class ChildContext {

    public final String name;
    /**
     * The position among siblings, taken as given; no range check is made here.
     */
    public final int index;
    public final MetaModelElement container;
    public final ElementView view;

    /**
     * Use this form when the child has no diagram view.
     */
    public ChildContext(String name, int index, MetaModelElement container) {
        this(name, index, container, null);
    }

    public ChildContext(String name, int index, MetaModelElement container, ElementView view) {
        this.name = name;
        this.index = index;
        this.container = container;
        this.view = view;
    }
}
