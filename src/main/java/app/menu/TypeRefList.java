/*
 * An ElementList of TypeRef items, passing TypeRef.class to its superclass.
 */
package app.menu;

/**
 * The superclasses of a class, each a name with its template arguments.
 */
public class TypeRefList extends ElementList<TypeRef> {

    public TypeRefList() {
        super(TypeRef.class);
    }
}
