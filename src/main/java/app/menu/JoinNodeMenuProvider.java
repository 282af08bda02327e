/*
 * Builds the popup menu for a join node: an ActionMenu tied to "ModelPopupMenuProcessor" holding
 * four property items, three edited as booleans and one as visibility, each bound to its property
 * key.
 */
package app.menu;

public class JoinNodeMenuProvider implements MenuProvider {
	public ActionMenu createMenu() {
		ActionMenu menu = new ActionMenu("JoinNode", null, "ModelPopupMenuProcessor");
		
		PropertyMenuItem item1 = new PropertyMenuItem("combineDuplicate", "BooleanPropertyMenuItem");
		// Every item gets a null tooltip and a display title, and the items are added in the same
		// sequence they are built.
		item1.setTooltip((String) null);
		item1.setEditorClass("BooleanPropertyMenuItem");
		item1.setTitle("Combine Duplicate");
		menu.add(item1);
		PropertyMenuItem item2 = new PropertyMenuItem("visibility", "VisibilityPropertyMenuItem");
		item2.setTooltip((String) null);
		item2.setEditorClass("VisibilityPropertyMenuItem");
		item2.setTitle("Visibility");
		menu.add(item2);
		PropertyMenuItem item3 = new PropertyMenuItem("mustIsolate", "BooleanPropertyMenuItem");
		item3.setTooltip((String) null);
		item3.setEditorClass("BooleanPropertyMenuItem");
		item3.setTitle("Must Isolate");
		menu.add(item3);
		PropertyMenuItem item4 = new PropertyMenuItem("leaf", "BooleanPropertyMenuItem");
		item4.setTooltip((String) null);
		item4.setEditorClass("BooleanPropertyMenuItem");
		item4.setTitle("Leaf");
		menu.add(item4);

		return menu;
	}
}
