/*
 * Remembers one interface name for a class; resolving it adds that name to the class's
 * super-interfaces.
 */
package app.menu;

/**
 * An interface that a value type supports. Resolving it makes the name a super-interface of the
 * class.
 */
public class InterfaceReference extends PendingReference {

    private final String name;
    private final ClassElement owner;

    public InterfaceReference(String name, ClassElement owner) {
        this.name = name;
        this.owner = owner;
    }

    @Override
    public void resolve() {
        owner.addSuperInterface(name);
    }
}
