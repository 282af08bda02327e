/*
 * Walks an IR document from its root's IRPackage children and builds a tree of ModelItems.
 * Packages become Package items whose children are filled in recursively. Each IRClass becomes a
 * Class, Interface or Enumeration item, with child items for its relations and members, each named
 * by readable text such as "name : type". The top-level packages' contents go straight into the
 * result list, and within one list, packages of the same name share one item. reverser wraps a
 * FileImporter supplier as an Instant Reverse language that throws when reversing or converting
 * produces nothing.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Turns a reversed model (the IR document that ModelBuilder.toIRModel writes) into project model
 * elements: packages, and classes with their generalizations, realizations, associations,
 * dependencies, attributes, operations and nested classes as child elements. The root package's
 * content comes out at the top, and packages of the same name are merged.
 */
public class IrModelConverter {

    private IrModelConverter() {
    }

    /**
     * The Instant Reverse language for an importer: it reverses the files into one model and
     * converts it; an importer's failure is thrown with its own message.
     */
    public static InstantReverseDialog.Reverser reverser(Supplier<? extends FileImporter> importers) {
        return files -> {
            // Each reverse call gets a new importer from the supplier, so no state carries over
            // between runs.
            FileImporter importer = importers.get();
            IrModel model = importer.reverseFiles(files);
            if (model == null) {
                // A null model signals failure, and the importer's own message becomes the
                // exception text.
                throw new Exception(importer.getErrorMessage());
            }
            List<ModelItem> items = toItems(model);
            if (items.isEmpty()) {
                // An empty result counts as a failure, so the user sees a message instead of
                // nothing happening.
                throw new Exception(Messages.getInstance().getString("No model elements reversed"));
            }
            return items;
        };
    }

    public static List<ModelItem> toItems(IrModel model) {
        List<ModelItem> items = new ArrayList<ModelItem>();
        // Only the root's IRPackage children are read; their contents land in the top-level list,
        // and the root's other children are ignored.
        for (Iterator i = model.getRoot().getChildren("IRPackage"); i.hasNext();) {
            addContent((XmlElement) i.next(), items);
        }
        return items;
    }

    /** Adds a package's sub-packages and classes to the list. */
    private static void addContent(XmlElement pkg, List<ModelItem> items) {
        // Only IRPackage and IRClass children are used; all other children of a package are
        // skipped.
        for (Iterator i = pkg.getChildren(null); i.hasNext();) {
            XmlElement e = (XmlElement) i.next();
            if (e.getTagName().equals("IRPackage")) {
                String name = e.getAttribute("name");
                ModelItem p = null;
                // The search looks only at the current list and does not break, so merging happens
                // per level. Example: two IRPackage "a" elements under one parent give a single
                // Package "a" holding both contents.
                for (ModelItem m : items) {
                    if (m.getKind().equals("Package") && m.getName().equals(name)) {
                        p = m;
                    }
                }
                if (p == null) {
                    p = new ModelItem("Package", name);
                    items.add(p);
                }
                addContent(e, p.getChildren());
            } else if (e.getTagName().equals("IRClass")) {
                items.add(toClass(e));
            }
        }
    }

    private static ModelItem toClass(XmlElement c) {
        String kind = "Class";
        // Stereotypes are read in order, so when both the interface and the enumeration stereotype
        // appear, the later one decides the kind.
        for (Iterator s = c.getChildren("IRStereotypes"); s.hasNext();) {
            for (Iterator i = ((XmlElement) s.next()).getChildren("IRStereotype"); i.hasNext();) {
                String value = ((XmlElement) i.next()).getStringAttribute("value");
                if (value.equals(ClassElement.INTERFACE_STEREOTYPE)) {
                    kind = "Interface";
                } else if (value.equals("enumeration")) {
                    kind = "Enumeration";
                }
            }
        }
        ModelItem item = new ModelItem(kind, c.getAttribute("name"));
        for (Iterator i = c.getChildren(null); i.hasNext();) {
            XmlElement e = (XmlElement) i.next();
            String tag = e.getTagName();
            if (tag.equals("SuperClasses") || tag.equals("SuperInterfaces")) {
                for (Iterator t = e.getChildren("Type"); t.hasNext();) {
                    String name = ((XmlElement) t.next()).getStringAttribute("name");
                    // Each Type becomes a child named after the type: a Generalization under
                    // SuperClasses, or a Realization under SuperInterfaces.
                    item.add(new ModelItem(tag.equals("SuperClasses") ? "Generalization" : "Realization", name));
                }
            } else if (tag.equals("IRAssociations")) {
                for (Iterator a = e.getChildren("IRAssociation"); a.hasNext();) {
                    item.add(toAssociation((XmlElement) a.next()));
                }
            } else if (tag.equals("IRDependencies")) {
                for (Iterator d = e.getChildren("IRDependency"); d.hasNext();) {
                    item.add(new ModelItem("Dependency", ((XmlElement) d.next()).getStringAttribute("type")));
                }
            } else if (tag.equals("IRClass")) {
                // Nested classes are converted recursively and kept as children of their outer
                // class.
                item.add(toClass(e));
            } else if (tag.equals("IRAttribute")) {
                item.add(new ModelItem("Attribute", typed(e)));
            } else if (tag.equals("IRProperty")) {
                item.add(new ModelItem("Property", typed(e)));
            } else if (tag.equals("IROperation")) {
                item.add(new ModelItem("Operation", toOperation(e)));
            } else if (tag.equals("IRTemplateParameter")) {
                item.add(new ModelItem("Template Parameter", typed(e)));
            }
        }
        return item;
    }

    /** "name : type" with the type's modifier, or the name alone when there is no type. */
    private static String typed(XmlElement e) {
        // Example: name "p", type "int" and modifier "*" give "p : int*"; when both type
        // attributes are empty, only "p" is left.
        String type = e.getStringAttribute("type") + e.getStringAttribute("typeModifier");
        return e.getStringAttribute("name") + (type.length() == 0 ? "" : " : " + type);
    }

    /** "role : Type [multiplicity]", the kind telling an aggregation or a composition. */
    private static ModelItem toAssociation(XmlElement a) {
        String kind = a.getStringAttribute("associationType");
        // Only "Aggregation" and "Composited" are mapped to special kinds; any other value, an
        // empty one included, becomes a plain Association.
        kind = kind.equals("Aggregation") ? "Aggregation" : kind.equals("Composited") ? "Composition" : "Association";
        String role = a.getStringAttribute("name");
        String multiplicity = a.getStringAttribute("multiplicity");
        // Example: role "items", type "Item", no modifier and multiplicity "0..*" give "items :
        // Item [0..*]".
        return new ModelItem(kind, (role.length() == 0 ? "" : role + " : ") + a.getStringAttribute("type")
                + a.getStringAttribute("typeModifier") + (multiplicity.length() == 0 ? "" : " [" + multiplicity + "]"));
    }

    /** "name(p1 : T1, p2 : T2) : R", a destructor's name with "~" and an operator's with "operator". */
    private static String toOperation(XmlElement o) {
        String kind = o.getStringAttribute("methodKind");
        // Example: a destructor named "Foo" with no parameters and no type gives "~Foo()"; an
        // operator named "+" with parameter a of type int gives "operator+(a : int)", followed by
        // its return type when it has one.
        String prefix = kind.equals("destructor") ? "~" : kind.equals("operator") ? "operator" : "";
        StringBuilder sb = new StringBuilder(prefix + o.getStringAttribute("name")).append('(');
        for (Iterator p = o.getChildren("IRParameter"); p.hasNext();) {
            // The ", " separator is added only when another parameter follows, so there is never a
            // trailing comma.
            sb.append(typed((XmlElement) p.next())).append(p.hasNext() ? ", " : "");
        }
        String type = o.getStringAttribute("type") + o.getStringAttribute("typeModifier");
        return sb.append(')').append(type.length() == 0 ? "" : " : " + type).toString();
    }
}
