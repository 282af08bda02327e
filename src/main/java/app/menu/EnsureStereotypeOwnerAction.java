package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * Title: EnsureStereotypeOwnerAction.java
 * </p>
 * 
 * <p>
 * Description: OwnerMenu's action, ensures a stereotype on the owner.
 * </p>
 */
class EnsureStereotypeOwnerAction implements ActionListener {
	/** Stereotype name of the action. */
	final String stereotypeName;

	/** Owner of this action. */
	final OwnerMenu owner;

	/**
	 * Constructor.
	 * 
	 * @param ownerMenu
	 *            a OwnerMenu.
	 * @param stereotypeName
	 *            a String, name of the stereotype for the action.
	 */
	EnsureStereotypeOwnerAction(OwnerMenu ownerMenu,
	                                   String stereotypeName) {
		owner = ownerMenu;
		this.stereotypeName = stereotypeName;
	}

	public void actionPerformed(ActionEvent evt) {
		// Target and repository are looked up in the owner's context on every click, so the action
		// applies to whatever the menu targets at that moment; the event is ignored.
		owner.context.getTargetElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
	}
}
