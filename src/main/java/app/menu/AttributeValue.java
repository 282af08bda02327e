/*
 * Wraps one ModelItem so change checks can reach it; its type is the item's kind.
 */
package app.menu;

/** The value of an element in the project file: its kind, name, documentation and properties. */
class AttributeValue {

    final ModelItem item;

    AttributeValue(ModelItem item) {
        this.item = item;
    }

    String getType() {
        return item.getKind();
    }
}
