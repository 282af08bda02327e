/*
 * Turns an ElementRecord into a DeletedElement that carries the record's id, name and type.
 */
package app.menu;

class AttributeFactory {

    static DeletedElement createDeleted(ElementRecord r) {
        return new DeletedElement(r.getId(), r.getName(), r.getType());
    }
}
