/*
 * Singleton entry point that hands reversers a Model over whatever project ProjectManager2 has
 * open at call time. Model.find walks the project's top elements and then their children, one
 * dotted segment at a time, and wraps the hit in a Node that shows a ModelItem as a ModelNode.
 * Nothing is cached: each find reads the project again, and each childIterator wraps the children
 * afresh.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gives the reversers the open project's model, where they look up the types already modeled.
 */
public class ModelRegistry {

    private static final ModelRegistry instance = new ModelRegistry();

    public static ModelRegistry getInstance() {
        return instance;
    }

    public Model getModel() {
        // A new Model on each call; it holds no state, so any instance does the same.
        return new Model();
    }

    /** The open project's model elements. */
    public static class Model {

        /**
         * Finds the element with the dotted name ("a.b.Foo": Foo inside a inside b), or null.
         */
        public ModelNode find(String qualifiedName) {
            Project p = ProjectManager2.getInstance().getProject();
            // With no open project the model is empty, so every lookup gives null.
            List<ModelItem> items = p == null ? new ArrayList<ModelItem>() : p.getElements();
            ModelItem found = null;
            // Segments go from the outside in: "a.b.Foo" finds a at the top, then b among a's
            // children, then Foo among b's. At each level only the first element with the name is
            // taken, so a same-named sibling further on is never searched.
            for (String name : qualifiedName.split("\\.")) {
                found = null;
                for (ModelItem m : items) {
                    if (name.equals(m.getName())) {
                        found = m;
                        break;
                    }
                }
                if (found == null) {
                    return null;
                }
                items = found.getChildren();
            }
            // A name made only of dots splits into no segments and ends here with null.
            return found == null ? null : new Node(found);
        }
    }

    /** A project model element seen as a ModelNode. */
    private static class Node implements ModelNode {

        private final ModelItem item;

        Node(ModelItem item) {
            this.item = item;
        }

        @Override
        public String getName() {
            return item.getName();
        }

        @Override
        public int childCount() {
            return item.getChildren().size();
        }

        @Override
        public Iterator childIterator() {
            // The children are wrapped into a new list on each call, so removing through the
            // iterator leaves the item's children as they are.
            List<ModelNode> children = new ArrayList<ModelNode>();
            for (ModelItem m : item.getChildren()) {
                children.add(new Node(m));
            }
            return children.iterator();
        }

        @Override
        public String getId() {
            return item.getId();
        }

        @Override
        public String getModelType() {
            return item.getModelType();
        }

        @Override
        public String getModelPropertyAsString(String key) {
            return item.getModelPropertyAsString(key);
        }
    }
}
