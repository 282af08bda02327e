package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * Title: EnsureStereotypeToolAction.java
 * </p>
 * 
 * <p>
 * Description: StereotypeMenu's action, ensures a stereotype on the owner.
 * </p>
 */
class EnsureStereotypeToolAction implements ActionListener {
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
	EnsureStereotypeToolAction(StereotypeMenu stereotypeMenu,
	                                   String stereotypeName) {
		owner = stereotypeMenu;
		this.stereotypeName = stereotypeName;
	}

	public void actionPerformed(ActionEvent evt) {
		// Target and repository are fetched from the owner's context on each click, so the
		// stereotype goes to the element targeted at that moment, not at construction; the event
		// is ignored.
		owner.context.getTargetElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
	}
}
