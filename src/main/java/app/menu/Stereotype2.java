/*
 * Wraps a model item of kind Stereotype and reads or writes its base type as a plain item
 * property. Static helpers search a project's element tree: find locates a stereotype element by
 * name, and namesFor gathers every stereotype name usable for an element kind, as StereotypeMenu
 * lists them. Relationship iterators and tag definitions come from the item's children.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A stereotype of the project: an element of kind "Stereotype" whose property "baseType" is the
 * kind of element it is for (any kind when it is not set). Its children are its tag definitions,
 * its generalizations and its extensions. An element keeps the names of its stereotypes.
 */
public class Stereotype2 extends MetaModelElement {

    static final String BASE_TYPE = "baseType";

    Stereotype2(ModelItem item) {
        // Package-level constructor with no ImportFactory; the public one below takes one.
        super(item, null);
    }

    public Stereotype2(ModelItem item, ImportFactory factory) {
        super(item, factory);
    }

    public String getBaseType() {
        return item.getProperty(BASE_TYPE);
    }

    public void setBaseType(String type) {
        item.setProperty(BASE_TYPE, type);
    }

    public TagDefinitionCollection getTagDefinitions() {
        return getTaggedValueDefinitions();
    }

    /** The project's stereotype of the name, or null. */
    public static Stereotype2 find(Project project, String name) {
        ModelItem found = project == null ? null : find(project.getElements(), name);
        // The cast relies on ModelElement.of giving a Stereotype2 for an item of kind Stereotype;
        // a null project gives null.
        return found == null ? null : (Stereotype2) ModelElement.of(found);
    }

    /** The stereotype of the name among the elements and their children, or null. */
    static ModelItem find(List<ModelItem> items, String name) {
        for (ModelItem m : items) {
            // The search is depth-first and checks each item before its children, so when names
            // repeat the first match in that order wins.
            if (m.getKind().equals("Stereotype") && m.getName().equals(name)) {
                return m;
            }
            ModelItem found = find(m.getChildren(), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The names of the project's stereotypes for elements of the kind: its stereotype elements
     * for the kind, then the names applied to elements of the kind that have no element.
     */
    public static List<String> namesFor(Project project, String kind) {
        List<String> names = new ArrayList<String>();
        if (project != null) {
            // Two passes put declared stereotypes ahead of names that are only applied to
            // elements. Example: a Stereotype "entity" with base "Class", one "any" with no base,
            // and a Class element carrying "entity" and "legacy" give ["entity", "any", "legacy"]
            // for kind "Class" when entity comes before any in the tree.
            collect(project.getElements(), kind, names, true);
            collect(project.getElements(), kind, names, false);
        }
        return names;
    }

    private static void collect(List<ModelItem> items, String kind, List<String> names, boolean elements) {
        for (ModelItem m : items) {
            if (elements && m.getKind().equals("Stereotype")) {
                String base = m.getProperty(BASE_TYPE);
                // An empty base counts like an unset one, and the contains check keeps each name
                // once across both passes.
                if ((base == null || base.isEmpty() || base.equals(kind)) && !names.contains(m.getName())) {
                    names.add(m.getName());
                }
            } else if (!elements && m.getKind().equals(kind)) {
                for (String s : m.getStereotypes()) {
                    if (!names.contains(s)) {
                        names.add(s);
                    }
                }
            }
            // Recursion reaches the children of every item whatever its kind, so nested
            // stereotypes and nested elements are both found.
            collect(m.getChildren(), kind, names, elements);
        }
    }

    /** The project that keeps the stereotype. */
    public Project getModelRepository() {
        return project();
    }

    /** The generalizations to the stereotypes that this one specializes. */
    public Iterator toRelationshipIterator() {
        return childIterator("Generalization");
    }

    public Iterator fromRelationshipEndIterator() {
        return childIterator("Extension");
    }

    public TagDefinitionCollection getTaggedValueDefinitions() {
        // A new collection over this stereotype on every call.
        return new TagDefinitionCollection(this);
    }
}
