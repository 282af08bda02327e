/*
 * Builds a popup menu of editable properties on request; each call creates a fresh ActionMenu
 * holding one visibility item and two boolean items, and nothing is kept between calls.
 */
package app.menu;

/**
 * MenuProvider class for "ModelPopupMenu"
 */

public class ModelPopupMenuProvider implements MenuProvider
{


    public ModelPopupMenuProvider()
    {

    }

    /**
     * Builds the popup menu for the FlowFinalNode with its property items.
     */
    public ActionMenu getPopupMenu()
    {
	ActionMenu mainMenu = new ActionMenu("FlowFinalNode", null, "ModelPopupMenuProcessor");

	// Each item takes a property key and an editor type name, passes that same editor name again
	// to setEditorType, and gets a readable display name.
	final PropertyMenuItem visibItem = new PropertyMenuItem("visibility",
		"VisibilityPropertyMenuItem");
	visibItem.setDescription(null);
	visibItem.setEditorType("VisibilityPropertyMenuItem");
	visibItem.setDisplayName("Visibility");
	mainMenu.addItem(visibItem);

	final PropertyMenuItem myPropItem = new PropertyMenuItem("mustIsolate", "BooleanPropertyMenuItem");
	myPropItem.setDescription(null);
	myPropItem.setEditorType("BooleanPropertyMenuItem");
	myPropItem.setDisplayName("Must Isolate");
	mainMenu.addItem(myPropItem);

	final PropertyMenuItem leafPropItem = new PropertyMenuItem("leaf", "BooleanPropertyMenuItem");
	leafPropItem.setDescription(null);
	leafPropItem.setEditorType("BooleanPropertyMenuItem");
	leafPropItem.setDisplayName("Leaf");
	mainMenu.addItem(leafPropItem);

	// The returned menu holds three items, added in the order visibility, mustIsolate, leaf.
	return mainMenu;

    }







}
