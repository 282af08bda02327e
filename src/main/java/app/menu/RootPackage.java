/*
 * Root package that returns an empty qualified name and counts its elements through childCount.
 */
package app.menu;

/**
 * The root of a reversed model. Its name takes no part in qualified names, and the model is
 * written with the root named "ROOT".
 */
public class RootPackage extends ModelPackage {

    @Override
    public String getQualifiedName() {
        return "";
    }

    public int elementCount() {
        return childCount();
    }
}
