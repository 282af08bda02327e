/*
 * Makes the model elements of one import and keeps exactly one view per ModelItem object, so
 * asking again for the same item returns the same view. createMetaElement makes a fresh item, or a
 * tagged value collection. view wraps an item in the class that matches its kind. stereotype
 * searches only the views made so far.
 */
package app.menu;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Makes the model elements of an import over the project, one view for each project element.
 */
public class ImportFactory {

    private final Project project;
    /**
     * Keyed by identity rather than equals, so two items with the same kind and name still get
     * separate views.
     */
    private final Map<ModelItem, MetaModelElement> views = new IdentityHashMap<ModelItem, MetaModelElement>();

    public ImportFactory(Project project) {
        this.project = project;
    }

    public ImportFactory getRepository() {
        return this;
    }

    /** The project, which keeps the elements' documentation. */
    public Project getDocumentationProfile() {
        return project;
    }

    /** A new element of the kind that belongs to nothing yet; a new tagged value container. */
    public MetaModelElement createMetaElement(String kind) {
        // Every call builds a new ModelItem with an empty name, so it never returns an earlier
        // view.
        return kind.equals("TaggedValueContainer") ? new TaggedValueCollection(this) : view(new ModelItem(kind, ""));
    }

    /** The stereotype of the name that this import has a view of, or null. */
    Stereotype2 stereotype(String name) {
        // A linear scan over the views made so far; a stereotype never passed to view is not
        // found. When several share a name, which one is returned depends on the map's iteration
        // order.
        for (MetaModelElement v : views.values()) {
            if (v instanceof Stereotype2 && v.getName().equals(name)) {
                return (Stereotype2) v;
            }
        }
        return null;
    }

    /** The one view of the element: a Stereotype2 or TaggedValueDefinition by its kind. */
    MetaModelElement view(ModelItem item) {
        // Made once per item on first request and reused on every later request.
        return views.computeIfAbsent(item, m -> m.getKind().equals("Stereotype") ? new Stereotype2(m, this)
                : m.getKind().equals("TaggedValueDefinition") ? new TaggedValueDefinition(m, this) : new MetaModelElement(m, this));
    }
}
