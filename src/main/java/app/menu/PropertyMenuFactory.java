/*
 * Builds a popup menu for an "InitialNode" holding three property items (visibility and two
 * boolean flags), each given the same editor type as its constructor argument, a null description
 * and a display label.
 */
package app.menu;

public class PropertyMenuFactory implements MenuProvider{
    
    @Override
    public ActionMenu createMenuProcessor(){
        
       // A new root menu is built on every call, so callers never share one instance.
       ActionMenu actionMenuInitialNode = new ActionMenu("InitialNode", null, "ModelPopupMenuProcessor");

      
       PropertyMenuItem propertyMenuItemVisibility = new PropertyMenuItem("visibility","VisibilityPropertyMenuItem");
       propertyMenuItemVisibility.setDescription(null);
       propertyMenuItemVisibility.setEditorType("VisibilityPropertyMenuItem");
       propertyMenuItemVisibility.setLabel("Visibility");
       actionMenuInitialNode.addItem(propertyMenuItemVisibility);
        
        // Must Isolate and Leaf both use the boolean editor type.
        PropertyMenuItem propertyMenuItemMustIsolate = new PropertyMenuItem("mustIsolate","BooleanPropertyMenuItem");
       propertyMenuItemMustIsolate.setDescription(null);
       propertyMenuItemMustIsolate.setEditorType("BooleanPropertyMenuItem");
       propertyMenuItemMustIsolate.setLabel("Must Isolate");
       actionMenuInitialNode.addItem(propertyMenuItemMustIsolate);
       
       PropertyMenuItem propertyMenuItemLeaf = new PropertyMenuItem("leaf","BooleanPropertyMenuItem");
       propertyMenuItemLeaf.setDescription(null);
       propertyMenuItemLeaf.setEditorType("BooleanPropertyMenuItem");
       propertyMenuItemLeaf.setLabel("Leaf");
       actionMenuInitialNode.addItem(propertyMenuItemLeaf);
       
       
       
       // The menu is not cached; it carries the three items added above.
       return actionMenuInitialNode;       
    }
}
