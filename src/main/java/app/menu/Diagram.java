package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A diagram of the project with the elements it shows, and the view that shows it with its view
 * options.
 */
public class Diagram implements Model {

    private final String id;
    private final String kind;
    private final String name;
    private final ViewOptions viewOptions = new ViewOptions();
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
