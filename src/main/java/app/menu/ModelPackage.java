/*
 * Package node that keeps sub-packages and classes in two separate lists and merges them on
 * demand. addChild and removeChild send an element to the right list by its runtime type and
 * ignore anything else. getChildren builds a fresh array with the packages first, and
 * getQualifiedName recurses up through ModelPackage parents.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A package of the model: sub-packages and classes. Its children are the sub-packages first, then
 * the classes, each in the order added; getChildren returns null when there are none.
 */
public class ModelPackage extends CompositeElement {

    private final List<ModelPackage> packages = new ArrayList<ModelPackage>();
    private final ClassList classes = new ClassList();

    /** The names of the enclosing packages and this one joined with '.', the root left out. */
    public String getQualifiedName() {
        // A parent that is not a ModelPackage adds nothing: com under such a parent gives "com",
        // acme inside com gives "com.acme", and an ancestor package with an empty name contributes
        // nothing.
        String parentName = getParent() instanceof ModelPackage ? ((ModelPackage) getParent()).getQualifiedName() : "";
        return parentName.length() == 0 ? getName() : parentName + '.' + getName();
    }

    public ModelPackage[] getSubPackages() {
        // Returns a copy, so callers cannot change the list through it.
        return packages.toArray(new ModelPackage[0]);
    }

    /** The direct sub-package with the name, or null. */
    public ModelPackage findSubPackage(String name) {
        for (ModelPackage p : packages) {
            // A null name never matches, even a package whose name is null.
            if (name != null && name.equals(p.getName())) {
                return p;
            }
        }
        return null;
    }

    public ModelPackage getSubPackage(String name) {
        return findSubPackage(name);
    }

    /** Adds the package unless it is already one of this package's sub-packages. */
    public void addSubPackage(ModelPackage p) {
        // Checked with equals, so adding the same package again leaves the list unchanged.
        if (!packages.contains(p)) {
            packages.add(p);
        }
    }

    /** The class with the name directly in this package, or null. */
    public ClassElement findClass(String name) {
        return classes.find(name);
    }

    public ClassElement[] getClasses() {
        return classes.toArray();
    }

    @Override
    public void addChild(ModelElement3 element) {
        // Elements that are neither packages nor classes are dropped without notice.
        if (element instanceof ModelPackage) {
            addSubPackage((ModelPackage) element);
        } else if (element instanceof ClassElement) {
            classes.add((ClassElement) element);
        }
    }

    @Override
    public void removeChild(ModelElement3 element) {
        if (element instanceof ModelPackage) {
            packages.remove(element);
        } else if (element instanceof ClassElement) {
            classes.remove((ClassElement) element);
        }
    }

    @Override
    public int childCount() {
        return packages.size() + classes.size();
    }

    @Override
    public ModelElement3[] getChildren() {
        // Null rather than an empty array when there are no children, so callers must check for
        // null.
        if (childCount() == 0) {
            return null;
        }
        // Packages come first, then classes, each in the order added.
        List<ModelElement3> children = new ArrayList<ModelElement3>(packages);
        for (ClassElement c : classes.toArray()) {
            children.add(c);
        }
        return children.toArray(new ModelElement3[0]);
    }

    @Override
    public String toString() {
        // The qualified name, e.g. "com.acme", is what lists and trees show.
        return getQualifiedName();
    }
}
