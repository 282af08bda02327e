/*
 * Records a deleted element by id, type and a fixed name; getName returns that stored name instead
 * of anything ModelElement2 would supply.
 */
package app.menu;

/** An element of the revision that the project no longer has: its id, kind and name. */
class DeletedElement extends ModelElement2 {

    private final String name;

    DeletedElement(String id, String name, String type) {
        super(id);
        this.name = name;
        setType(type);
    }

    @Override
    public String getName() {
        return name;
    }
}
