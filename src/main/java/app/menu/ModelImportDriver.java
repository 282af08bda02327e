/*
 * Runs the import in two passes. importChild recurses depth-first through the source tree,
 * binding, registering and loading each element's importer while tracking the current container.
 * importModel then calls postLoad on every registered importer and after that finish on every one,
 * so cross-references resolve only once all elements exist. Importers reach shared state back
 * through this ImportContext: the factory, scoped name lookups over the element and shape indexes,
 * stereotype resolution and diagram creation. Top-level elements wait in top and go into the
 * project only at the end.
 */
package app.menu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Imports the other tool's model into a project: it walks the source model from its root, runs
 * each element's importer (bind, prepare, load, then postLoad and finish once every element is
 * loaded) and adds what they made to the project. An element whose metaclass has no importer is
 * skipped, with what it holds.
 */
public class ModelImportDriver implements ImportContext {

    private final Project project;
    private final ImporterFactory importers;
    private final ImportFactory factory;
    /**
     * Importers of model elements, registered by element name; resolveElement searches it.
     */
    private final ElementIndex index = new ElementIndex();
    /** The shapes, apart from the model elements, so that a shape named like its element hides nothing. */
    private final ElementIndex shapes = new ElementIndex();
    /** The elements made at the project's top, added to it at the end. */
    private final List<ModelItem> top = new ArrayList<ModelItem>();
    /** The element that the running importer's children go into; null for the project's top. */
    private MetaModelElement container;
    /**
     * Name of the source root; qualified references such as "A::B" are looked up under this root's
     * scope.
     */
    private String rootName;

    public ModelImportDriver(Project project) throws Throwable {
        this.project = project;
        this.importers = new ImporterFactory();
        this.factory = new ImportFactory(project);
    }

    /** Imports the model of the XML file into the project file (made when it is missing). */
    public static Project importFile(File model, File projectFile) throws Throwable {
        // An existing project file is loaded and extended; otherwise a new project is named after
        // the file with a trailing ".vpp" dropped, e.g. "plant.vpp" gives "plant".
        Project project = projectFile.exists() ? Project.load(projectFile)
                : new Project(projectFile.getName().replaceFirst("\\.vpp$", ""), projectFile);
        new ModelImportDriver(project).importModel(XmlSourceModel.read(model));
        return project;
    }

    /** Imports the elements that the root holds ("Elements") and saves the project. */
    public void importModel(SourceElement root) {
        // Must be set before any lookup, since find builds absolute scopes from it.
        rootName = root.getName();
        SourceElement[] children = root.getChildren("Elements");
        for (int i = 0; i < children.length; i++) {
            // Each top child gets the root name as its scope, its index, and a null container, so
            // what it makes can go to the project top.
            importChild(children[i], new ChildContext(rootName, i, null));
        }
        // The registered importers are copied into one list. postLoad runs on all of them before
        // any finish, so finish can rely on every postLoad's work.
        List<Object> importersRun = new ArrayList<Object>(ElementIndex.elementsOf(index));
        // Model importers come before shape importers, so in each pass the shapes run after the
        // elements.
        importersRun.addAll(ElementIndex.elementsOf(shapes));
        for (Object importer : importersRun) {
            ((ElementImporter) importer).postLoad(this);
        }
        for (Object importer : importersRun) {
            ((ElementImporter) importer).finish(this);
        }
        // Added last, after every importer has finished, so the project only receives fully loaded
        // elements.
        project.addElements(top);
    }

    public void importChild(SourceElement element, ChildContext context) {
        ElementImporter importer = importers.create(element.getType());
        // Returning here also skips everything the element holds, since the recursion below never
        // runs.
        if (importer == null) {
            ErrorLog.logInfo("[Rhapsody Importer] skipped " + element.getType() + " " + element.getName() + ": no importer for it");
            return;
        }
        // The container is saved and put back at the end so a subtree's container never leaks to
        // its siblings; a null container in the context keeps the inherited one.
        MetaModelElement outer = container;
        if (context.container != null) {
            container = context.container;
        }
        // The context given to load carries the effective container, not the possibly null one
        // from the caller.
        ChildContext here = new ChildContext(context.name, context.index, container, context.view);
        importer.bind(element, new ElementId(context.name, context.index));
        (importer instanceof GraphicImporter ? shapes : index).register(element.getName(), importer);
        importer.prepare(element, this);
        importer.load(element, here, this);
        MetaModelElement made = importer.getMetaModelElement();
        // Only an element with no container and no owner, and not a tagged value, counts as top: a
        // package under the root goes to top, while its nested elements run with a container and
        // are left out.
        if (made != null && container == null && made.item.getOwner() == null && !(made instanceof TaggedValue)) {
            top.add(made.item);
        }
        SourceElement[] children = element.getChildren("Elements");
        // Children are scoped by this scope plus the element's name, e.g. "Root::Pkg" for the
        // children of Pkg under root Root, which find later walks outward.
        String scope = context.name + "::" + element.getName();
        for (int i = 0; i < children.length; i++) {
            // Children go into what this element made; if it made nothing they go into the current
            // container.
            importChild(children[i], new ChildContext(scope, i, made != null ? made : container));
        }
        container = outer;
    }

    /** A diagram of the kind that the view type names ("ClassDiagram" is a Class Diagram). */
    public ElementRepository createView(String srcType, String viewType, ChildContext context) {
        // Two view types get fixed names; the rest are split at each change from lower to upper
        // case, e.g. "UseCaseDiagram" becomes "Use Case Diagram".
        String kind = viewType.equals("InteractionDiagram") ? "Sequence Diagram"
                : viewType.equals("StateDiagram") ? "State Machine Diagram" : viewType.replaceAll("([a-z])([A-Z])", "$1 $2");
        Diagram d = project.addDiagram(kind);
        // Interaction and communication diagrams get their own view classes; every other kind gets
        // a plain ElementRepository.
        return viewType.equals("InteractionDiagram") ? new SequenceView(d)
                : viewType.equals("CommunicationDiagram") ? new CollaborationView(d) : new ElementRepository(d);
    }

    public ImportFactory getFactory() {
        return factory;
    }

    /** The stereotype imported under the name, else the project's, else a new one at the top. */
    public Stereotype2 resolveStereotype(SourceElement element, String importerName, String modelType) {
        // A stereotype imported in this run wins over one already in the project.
        MetaModelElement found = resolveElement(element.getName(), importerName);
        if (found instanceof Stereotype2) {
            return (Stereotype2) found;
        }
        // The project's elements are searched before the pending top list, and a new stereotype is
        // queued in top, so later lookups in the same import reuse it instead of making
        // duplicates.
        ModelItem stereotype = Stereotype2.find(project.getElements(), element.getName());
        if (stereotype == null) {
            stereotype = Stereotype2.find(top, element.getName());
        }
        if (stereotype == null) {
            stereotype = new ModelItem("Stereotype", element.getName());
            top.add(stereotype);
        }
        return (Stereotype2) factory.view(stereotype);
    }

    public ElementView resolveView(ElementView view, Object reference, String importerName, String containerType) {
        // Looked up only among shapes, since the reference names the enclosing shape.
        ElementImporter parent = find(reference == null ? null : reference.toString(), importerName, shapes);
        ElementView parentView = parent == null ? null : parent.getPresentation();
        // The view's own shape and a shape of another container type are refused, so an element is
        // never placed in itself or in the wrong kind of container.
        return parentView != null && parentView != view && parentView.getContainerType().equals(containerType) ? parentView : null;
    }

    public MetaModelElement resolveElement(String reference, String scope) {
        ElementImporter found = find(reference, scope, index);
        return found == null ? null : found.getMetaModelElement();
    }

    /**
     * The importer in the index of the element that the reference names: "A::B" from the root's
     * scope, a plain name in the scope or the nearest scope around it that has it.
     */
    private ElementImporter find(String reference, String scope, ElementIndex index) {
        if (reference == null) {
            return null;
        }
        // With "::" the reference is absolute: "A::B" looks up B in the scope rootName::A, with no
        // outward search.
        int q = reference.lastIndexOf("::");
        if (q >= 0) {
            return index.lookup(reference.substring(q + 2), rootName + "::" + reference.substring(0, q));
        }
        // Walks outward one "::" segment at a time, e.g. scope "R::P::Q" tries "R::P::Q", then
        // "R::P", then "R", so the innermost match shadows outer ones.
        for (String s = scope; s != null; s = s.contains("::") ? s.substring(0, s.lastIndexOf("::")) : null) {
            ElementImporter found = index.lookup(reference, s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
