package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * Title: EnsureStereotypeMenuAction.java
 * </p>
 * 
 * <p>
 * Description: StereotypeMenu's action, ensures a stereotype on the owner.
 * </p>
 */
class EnsureStereotypeMenuAction implements ActionListener {
	/** Stereotype name of the action. */
	final String stereotypeName;

	/** Owner of this action. */
	final StereotypeMenu owner;

	/**
	 * Constructor.
	 * 
	 * @param stereotypeMenu
	 *            a StereotypeMenu.
	 * @param stereotypeName
	 *            a String, name of the stereotype for the action.
	 */
	EnsureStereotypeMenuAction(StereotypeMenu stereotypeMenu,
	                                   String stereotypeName) {
		owner = stereotypeMenu;
		this.stereotypeName = stereotypeName;
	}

	public void actionPerformed(ActionEvent evt) {
		// The target element and repository come from the owner's context when clicked, not when
		// built, so the current target of the menu receives the stereotype; the event is ignored.
		owner.context.getTargetElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
	}
}
