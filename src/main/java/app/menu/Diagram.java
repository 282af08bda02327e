/*
 * Holds a diagram's identity (a fixed id and kind, and a name that can be changed), its
 * documentation, its ordered properties, its view options and the mutable list of items it shows.
 * It also implements Model so revision code can walk it. It reports its kind as the model type and
 * its name as the nickname, has no parent, answers every property lookup with null or 0, and
 * iterates its items as children.
 */
package app.menu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A diagram of the project with the elements it shows, and the view that shows it with its view
 * options.
 */
public class Diagram implements Model {

    private final String id;
    private final String kind;
    private String name;
    private final ViewOptions viewOptions = new ViewOptions();
    /**
     * getElements returns this list live: callers add and remove views directly, and childCount
     * and childIterator read the same list.
     */
    private final List<ModelItem> elements = new ArrayList<ModelItem>();

    public Diagram(String id, String kind, String name) {
        this.id = id;
        this.kind = kind;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public List<ModelItem> getElements() {
        return elements;
    }

    public ViewOptions getViewOptions() {
        return viewOptions;
    }

    @Override
    public String toString() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String documentation = "";

    public String getDocumentation() {
        return documentation;
    }

    public void setDocumentation(String documentation) {
        // Null is stored as an empty string, so getDocumentation never returns null.
        this.documentation = documentation == null ? "" : documentation;
    }

    /**
     * LinkedHashMap keeps the properties in the order they were first put, so they come back out
     * in that order.
     */
    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    /** The diagram's properties, such as its PM properties, which the project file keeps. */
    public Map<String, String> getProperties() {
        return properties;
    }

    /** The workspace that holds the open project. */
    public ProjectManager2 getWorkspace() {
        return ProjectManager2.getInstance();
    }

    // A diagram as the revision panels read it: a model of its kind whose children are its views.

    public String getModelType() {
        return kind;
    }

    public String getNickname() {
        return name;
    }

    public Model getParent() {
        return null;
    }

    public String getModelPropertyAsString(String key) {
        return null;
    }

    public int getModelPropertyAsInt(String key) {
        return 0;
    }

    public int childCount() {
        return elements.size();
    }

    public java.util.Iterator childIterator() {
        return elements.iterator();
    }
}
