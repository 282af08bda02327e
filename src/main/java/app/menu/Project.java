/*
 * Keeps the model tree and the diagram list in memory and stores them by rewriting the whole file
 * through save whenever changed runs. load rebuilds a project from that text by keeping the chain
 * of open ancestors, indexed by depth. addElements and addDiagram call changed themselves. The
 * lists returned by getElements and getDiagrams are the live ones, so callers that edit them must
 * call changed. findElement searches the model before the diagrams, and the iterator and index
 * methods wrap the same items in view or lookup objects that are made anew on each call.
 */
package app.menu;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The open project: its model elements and its diagrams, each diagram with the elements it shows.
 * A project with a file is written back to it after each change, as plain text with one diagram or
 * element a line, an element's depth before its kind, and the element's details on the lines after
 * it.
 */
public class Project {

    private final String name;
    /**
     * Null for a project kept only in memory; changed then skips saving and only notifies.
     */
    private File file;
    private final List<Diagram> diagrams = new ArrayList<Diagram>();
    private final List<ModelItem> elements = new ArrayList<ModelItem>();
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

    public Project(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    /** A project whose file cannot be written is read only. */
    public boolean isReadOnly() {
        // A file that does not exist yet counts as writable, so a new project is not read only.
        return file != null && file.exists() && !file.canWrite();
    }

    public List<Diagram> getDiagrams() {
        return diagrams;
    }

    public List<ModelItem> getElements() {
        return elements;
    }

    /**
     * Adds elements to the model: a package joins the package of its name, and an element of the
     * same kind and name as one already there replaces it.
     */
    public void addElements(List<ModelItem> items) {
        // The incoming items are kept by reference; changed then saves the project and notifies
        // the listeners.
        join(null, elements, items);
        changed();
    }

    private static void join(ModelItem owner, List<ModelItem> to, List<ModelItem> items) {
        for (ModelItem m : items) {
            int i = 0;
            // A linear search for an entry of equal kind and name; i ends at to.size() when none
            // matches.
            while (i < to.size() && !(to.get(i).getKind().equals(m.getKind()) && to.get(i).getName().equals(m.getName()))) {
                i++;
            }
            if (i == to.size()) {
                to.add(m);
            } else if (m.getKind().equals("Package")) {
                // An existing package of that name keeps its place and identity, and the incoming
                // package's children are merged into it recursively. continue skips setOwner
                // because the incoming package itself is dropped. Merging Package a{Class Y, Class
                // X} into Package a{Class X} leaves a{incoming X, Y}: Y is appended and the
                // incoming X replaces the old one at index 0.
                join(to.get(i), to.get(i).getChildren(), m.getChildren());
                continue;
            } else {
                // A replacement takes the old element's position, so the order of the list is
                // kept.
                to.set(i, m);
            }
            // Reached for appended and replacing elements; top-level ones get a null owner.
            m.setOwner(owner);
        }
    }

    /** Adds a diagram of the kind, named after its kind and its number among them. */
    public Diagram addDiagram(String kind) {
        // n starts at 1 and counts the existing diagrams of the same kind, while the id is one
        // past the total count. With Class1 and Sequence1 present, addDiagram("Class") gives id
        // "3" named Class2.
        int n = 1;
        for (Diagram d : diagrams) {
            if (d.getKind().equals(kind)) {
                n++;
            }
        }
        Diagram d = new Diagram(String.valueOf(diagrams.size() + 1), kind, kind + n);
        diagrams.add(d);
        changed();
        return d;
    }

    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }

    /** Saves the project to its file, if it has one, and tells the listeners. */
    public void changed() {
        // Saving comes before the listeners run, so they see the file already written; a write
        // error is logged and the listeners are still told.
        if (file != null) {
            try {
                save(file);
            } catch (IOException e) {
                ErrorLog.log(e);
            }
        }
        // Iterating a copy lets a listener add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (ChangeListener l : new ArrayList<ChangeListener>(listeners)) {
            l.stateChanged(new ChangeEvent(this));
        }
    }

    /** The model element, or the diagram's element view, with the id; null when there is none. */
    public ModelItem findElement(String id) {
        // Model elements come first, then each diagram's elements in diagram order, so when ids
        // repeat the model element wins; the first non-null find result ends the search.
        for (List<ModelItem> items : allLists()) {
            for (ModelItem m : items) {
                ModelItem found = m.find(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<List<ModelItem>> allLists() {
        List<List<ModelItem>> lists = new ArrayList<List<ModelItem>>();
        lists.add(elements);
        for (Diagram d : diagrams) {
            lists.add(d.getElements());
        }
        return lists;
    }

    public void save(File f) throws IOException {
        // The first line carries the project name after a tab; load takes everything after those
        // first eight characters.
        StringBuilder sb = new StringBuilder("project\t" + name + "\n");
        write(sb, elements, 0);
        for (Diagram d : diagrams) {
            // A diagram line has id, kind and name, plus a fifth field only when the documentation
            // is not empty; load tells the two forms apart by field count.
            sb.append("diagram\t").append(d.getId()).append('\t').append(d.getKind()).append('\t').append(d.getName())
                    .append(d.getDocumentation().isEmpty() ? "" : "\t" + escape(d.getDocumentation())).append('\n');
            // Diagram properties follow their diagram line directly, and load attaches them to the
            // last diagram it read.
            for (Map.Entry<String, String> e : d.getProperties().entrySet()) {
                sb.append("diagramProperty\t").append(escape(e.getKey())).append('\t').append(escape(e.getValue())).append('\n');
            }
            // The diagram's elements follow its properties, starting at depth 0, and load adds
            // them to that diagram until the next diagram line.
            write(sb, d.getElements(), 0);
        }
        // The whole text replaces the file's content in one write.
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An element is a line of its depth, kind, name and id, followed by a line for each property,
     * its documentation, each stereotype and each tagged value; tabs, line ends and backslashes in
     * them are escaped.
     */
    private static void write(StringBuilder sb, List<ModelItem> items, int depth) {
        for (ModelItem m : items) {
            sb.append("element\t").append(depth).append('\t').append(m.getKind()).append('\t').append(escape(m.getName()))
                    .append('\t').append(m.getId()).append('\n');
            for (Map.Entry<String, String> e : m.getProperties().entrySet()) {
                sb.append("property\t").append(escape(e.getKey())).append('\t').append(escape(e.getValue())).append('\n');
            }
            if (!m.getDocumentation().isEmpty()) {
                sb.append("documentation\t").append(escape(m.getDocumentation())).append('\n');
            }
            for (String st : m.getStereotypes()) {
                sb.append("stereotype\t").append(escape(st)).append('\n');
            }
            for (Map.Entry<String, String> e : m.getTaggedValues().entrySet()) {
                sb.append("taggedValue\t").append(escape(e.getKey())).append('\t').append(escape(e.getValue())).append('\n');
            }
            // Children are written right after the element's own detail lines, one level deeper. A
            // detail line therefore always comes before any later element line, which load relies
            // on to attach it to the right element.
            write(sb, m.getChildren(), depth + 1);
        }
    }

    static String escape(String s) {
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again; a tab becomes a backslash followed by t, and null becomes an empty
        // string.
        return s == null ? "" : s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A backslash followed by t, n or r becomes that control character, and any other
            // following character stands for itself, so a doubled backslash yields one. A
            // backslash at the very end is kept as it is.
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                sb.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Reads a project file that save wrote. */
    public static Project load(File f) throws IOException {
        List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        // An empty file, or a first line without the project header, is rejected before anything
        // is built.
        if (lines.isEmpty() || !lines.get(0).startsWith("project\t")) {
            throw new IOException("Not a project file: " + f);
        }
        // substring(8) skips the seven letters of "project" and its tab.
        Project p = new Project(lines.get(0).substring(8), f);
        // top is the list that depth-0 elements join: the model until the first diagram line, then
        // that diagram's element list.
        List<ModelItem> top = p.elements;
        // path holds the last element read at each depth, so path.get(d) is the parent of an
        // element at depth d+1.
        List<ModelItem> path = new ArrayList<ModelItem>();
        for (String line : lines.subList(1, lines.size())) {
            // The limit of -1 keeps trailing empty fields, so a line whose last field is empty
            // keeps its field count.
            String[] s = line.split("\t", -1);
            if (s[0].equals("diagram") && (s.length == 4 || s.length == 5)) {
                Diagram d = new Diagram(s[1], s[2], s[3]);
                // A four-field diagram line means the diagram has no documentation, which is then
                // the empty string.
                d.setDocumentation(s.length == 5 ? unescape(s[4]) : "");
                p.diagrams.add(d);
                top = d.getElements();
            } else if (s[0].equals("element") && (s.length == 4 || s.length == 5)) {
                // A depth may be at most one more than the previous element's depth, or
                // path.get(depth - 1) throws; parseInt throws on a field that is not a number.
                int depth = Integer.parseInt(s[1]);
                ModelItem m = new ModelItem(s[2], unescape(s[3]));
                if (s.length == 5) {
                    m.setId(s[4]);
                }
                if (depth == 0) {
                    top.add(m);
                } else {
                    path.get(depth - 1).add(m);
                }
                // Cutting path to depth entries and then appending the element makes it the
                // current element at its depth. Reading A at depth 0, then B and C at depth 1,
                // gives path [A], then [A,B], then [A,C], with C added to A.
                path.subList(depth, path.size()).clear();
                path.add(m);
            } else if (s[0].equals("diagramProperty") && s.length == 3 && !p.diagrams.isEmpty()) {
                // Diagram properties go to the most recent diagram; any that come before the first
                // diagram line are ignored.
                p.diagrams.get(p.diagrams.size() - 1).getProperties().put(unescape(s[1]), unescape(s[2]));
            } else if (!path.isEmpty()) {
                ModelItem m = path.get(path.size() - 1);
                if (s[0].equals("property") && s.length == 3) {
                    m.setProperty(unescape(s[1]), unescape(s[2]));
                } else if (s[0].equals("documentation") && s.length == 2) {
                    m.setDocumentation(unescape(s[1]));
                } else if (s[0].equals("stereotype") && s.length == 2) {
                    m.getStereotypes().add(unescape(s[1]));
                } else if (s[0].equals("taggedValue") && s.length == 3) {
                    m.getTaggedValues().put(unescape(s[1]), unescape(s[2]));
                }
            }
        }
        return p;
    }

    /** The model elements of the kind, each as a ModelElement. */
    public Iterator getElementsByType(String kind) {
        return getElementIterator(kind);
    }

    /** The model elements of the kind, each as a TaggedValueContainer. */
    public Iterator getTaggedValueContainers(String kind) {
        List<TaggedValueContainer> list = new ArrayList<TaggedValueContainer>();
        for (Iterator i = getElementsByType(kind); i.hasNext();) {
            // The cast relies on getElementsByType yielding ModelElement views, which
            // getElementIterator builds.
            list.add(new TaggedValueContainer((ModelElement) i.next()));
        }
        return list.iterator();
    }

    /** A new element of the kind, named after it; a top-level element of the model if asked. */
    public ModelElement createElement(String kind, boolean addToModel) {
        // The element takes its kind as its name. Nothing here calls changed, so the file is
        // rewritten only at the next call to it.
        ModelItem m = new ModelItem(kind, kind);
        if (addToModel) {
            elements.add(m);
        }
        return new ModelElement(m);
    }

    /** The views (ModelElement) of the model's elements of the kind, at any depth, in tree order. */
    public java.util.Iterator getElementIterator(String kind) {
        List<ModelElement> found = new ArrayList<ModelElement>();
        for (ModelItem m : MetaElementBase.allItems(this)) {
            if (m.getKind().equals(kind)) {
                found.add(ModelElement.of(m));
            }
        }
        return found.iterator();
    }

    /** The records of the project's file, as the revision panels read them. */
    public ProjectAccess getAccess() {
        // Each call makes a new ProjectAccess, which must be opened before its records are read.
        return new ProjectAccess(this);
    }

    /** The project's elements by id, seen as attributes. */
    public ProjectIndex getAttributeIndex() {
        // The three index getters return equivalent ProjectIndex objects over this project, each
        // made separately on every call.
        return new ProjectIndex(this);
    }

    /** The project's elements and diagrams by id, seen as models. */
    public ProjectIndex getModelIndex() {
        return new ProjectIndex(this);
    }

    /** The project's elements by id, seen as nodes. */
    public ProjectIndex getRepository() {
        return new ProjectIndex(this);
    }

    /** The views of the elements of the kind, owned ones too; an association under its synchronization name. */
    public Iterator getElementsOfType(String kind) {
        List<Object> l = new ArrayList<Object>();
        for (MetaElementBase e : MetaElementBase.ofKind(this, kind)) {
            // Only associations are wrapped, in a ProjectAssociation whose equality follows the
            // item, so two calls give equal wrappers for the same association.
            l.add(kind.equals("Association") ? new ProjectAssociation(this, e.getItem()) : e);
        }
        return l.iterator();
    }

    /** The views of the elements of the kind, owned ones too. */
    public Iterator modelElementIterator(String kind) {
        return MetaElementBase.ofKind(this, kind).iterator();
    }

    /** The views of the top-level elements. */
    public Iterator rootModelElementIterator() {
        List<MetaElementBase> l = new ArrayList<MetaElementBase>();
        for (ModelItem m : elements) {
            // Only the top-level list is walked here, so owned elements are not included.
            l.add(MetaElementBase.of(this, m));
        }
        return l.iterator();
    }

    /** A new top-level element of the kind, as its view. */
    public MetaModelElement createModelElement(String kind) {
        return MetaElementBase.create(this, kind);
    }

    public ModelProject getProject() {
        // Each call wraps this project in a new ModelProject.
        return new ModelProject(this);
    }
}
