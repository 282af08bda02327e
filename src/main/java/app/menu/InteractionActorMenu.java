/*
 * Builds the popup menu for an InteractionActor element: a parent ActionMenu tied to
 * ModelPopupMenuProcessor, holding four boolean property items (abstract, leaf, root and active),
 * added in that order and returned from build.
 */
package app.menu;

public class InteractionActorMenu implements MenuProvider {
    @Override
    public ActionMenu build() {
        ActionMenu parent = new ActionMenu("InteractionActor", null, "ModelPopupMenuProcessor");

        // Every item here uses BooleanPropertyMenuItem, given to the constructor and repeated
        // through setItemType; the first constructor argument is the lowercase key, while setLabel
        // supplies the capitalised text.
        PropertyMenuItem item1 = new PropertyMenuItem("abstract", "BooleanPropertyMenuItem");
        item1.setIcon((String) null);
        item1.setItemType("BooleanPropertyMenuItem");
        item1.setLabel("Abstract");
        parent.addItem(item1);

        PropertyMenuItem item2 = new PropertyMenuItem("leaf", "BooleanPropertyMenuItem");
        item2.setIcon((String) null);
        item2.setItemType("BooleanPropertyMenuItem");
        item2.setLabel("Leaf");
        parent.addItem(item2);

        PropertyMenuItem item3 = new PropertyMenuItem("root", "BooleanPropertyMenuItem");
        item3.setIcon((String) null);
        item3.setItemType("BooleanPropertyMenuItem");
        item3.setLabel("Root");
        parent.addItem(item3);

        PropertyMenuItem item4 = new PropertyMenuItem("active", "BooleanPropertyMenuItem");
        item4.setIcon((String) null);
        item4.setItemType("BooleanPropertyMenuItem");
        item4.setLabel("Active");
        parent.addItem(item4);

        return parent;
    }
}
