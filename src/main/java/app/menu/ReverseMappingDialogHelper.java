package app.menu;

import java.awt.Component;

/**
 * Helper class to resolve reverse mapping dialog box.
 */
public class ReverseMappingDialogHelper {
	/**
	 * Lets the user choose the items to reverse.
	 * 
	 * @param revenger the reverse source.
	 * @param recursiveRoot the parent component.
	 * @return items to reverse if any.
	 */
	public ImportedItem[] resolve(ReverseSource revenger, Component recursiveRoot) {
		// Delegates to DialogUtil, using the given component as the dialog's parent.
		return DialogUtil.chooseItems(recursiveRoot, revenger);
	}
}
