/*
 * A minimal read interface over elements, for the ORM rules: name, owner, children of a kind and
 * the owning project.
 */
package app.menu;

import java.util.Iterator;

/**
 * A project element as the ORM rules read it: its name, owner, children of a kind and the project
 * that holds it.
 */
public interface MetaObject {

    String getName();

    MetaObject getParent();

    Iterator childIterator(String type);

    Project getModelRepository();
}
