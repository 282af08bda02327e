/*
 * Builds the popup menu for an InputPin element: a parent ActionMenu tied to
 * ModelPopupMenuProcessor, holding three property items for visibility, must isolate and leaf,
 * added in that order and returned.
 */
package app.menu;

public class InputPinMenu implements MenuProvider {
    @Override
    public ActionMenu build() {
        ActionMenu parent = new ActionMenu("InputPin", null, "ModelPopupMenuProcessor");

        // Each item passes its item type both to the constructor and again through setItemType,
        // and sets a null icon explicitly.
        PropertyMenuItem item1 = new PropertyMenuItem("visibility", "VisibilityPropertyMenuItem");
        item1.setIcon((String) null);
        item1.setItemType("VisibilityPropertyMenuItem");
        item1.setLabel("Visibility");
        parent.addItem(item1);

        PropertyMenuItem item2 = new PropertyMenuItem("mustIsolate", "BooleanPropertyMenuItem");
        item2.setIcon((String) null);
        item2.setItemType("BooleanPropertyMenuItem");
        item2.setLabel("Must Isolate");
        parent.addItem(item2);

        PropertyMenuItem item3 = new PropertyMenuItem("leaf", "BooleanPropertyMenuItem");
        item3.setIcon((String) null);
        item3.setItemType("BooleanPropertyMenuItem");
        item3.setLabel("Leaf");
        parent.addItem(item3);

        return parent;
    }
}
