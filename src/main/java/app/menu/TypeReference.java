/*
 * Holds a type name and its owning class until resolve is called. resolve then adds that name to
 * the owner as a superclass.
 */
package app.menu;

/**
 * A type that a class is based on: an inheritance base, a typedef's target or a value box's type.
 * Resolving it makes the type a superclass of the class.
 */
public class TypeReference extends PendingReference {

    private final String typeName;
    private final ClassElement owner;

    public TypeReference(String typeName, ClassElement owner) {
        this.typeName = typeName;
        this.owner = owner;
    }

    @Override
    public void resolve() {
        owner.addSuperClassByName(typeName);
    }
}
