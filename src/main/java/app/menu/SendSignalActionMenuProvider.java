/*
 * Builds a fresh menu description for a SendSignalAction element with three property items:
 * visibility, mustIsolate and leaf. Each item is created from its property key and item type,
 * given a null tooltip and a display label, then added to the menu.
 */
package app.menu;

public class SendSignalActionMenuProvider implements MenuProvider {

	@Override
	public ActionMenu createMenu() {
		ActionMenu actionMenu = new ActionMenu("SendSignalAction", null, "ModelPopupMenuProcessor");
		PropertyMenuItem visibility = new PropertyMenuItem("visibility", "VisibilityPropertyMenuItem");
		visibility.setTooltip((String) null);
		visibility.setItemType("VisibilityPropertyMenuItem");
		visibility.setLabel("Visibility");
		actionMenu.addItem(visibility);

		// mustIsolate and leaf share the boolean item type, unlike visibility.
		PropertyMenuItem mustIsolate = new PropertyMenuItem("mustIsolate", "BooleanPropertyMenuItem");
		mustIsolate.setTooltip((String) null);
		mustIsolate.setItemType("BooleanPropertyMenuItem");
		mustIsolate.setLabel("Must Isolate");
		actionMenu.addItem(mustIsolate);

		PropertyMenuItem leaf = new PropertyMenuItem("leaf", "BooleanPropertyMenuItem");
		leaf.setTooltip((String) null);
		leaf.setItemType("BooleanPropertyMenuItem");
		leaf.setLabel("Leaf");
		actionMenu.addItem(leaf);

		return actionMenu;
	}

}
