package app.menu;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * Title: AddMetaModelElementAction.java
 * </p>
 * 
 * <p>
 * Description: StereotypeMenu's action, adds the meta model element of this
 * stereotype to the owner.
 * </p>
 */
class AddMetaModelElementAction implements ActionListener {
	/** Stereotype of the action. */
	final IStereotype stereotype;

	/** Owner of this action. */
	final StereotypeMenu owner;

	/**
	 * Constructor.
	 * 
	 * @param stereotypeMenu
	 *            a StereotypeMenu.
	 * @param stereotype
	 *            a IStereotype, for meta model interface.
	 */
	AddMetaModelElementAction(StereotypeMenu stereotypeMenu,
	                                  IStereotype stereotype) {
		owner = stereotypeMenu;
		this.stereotype = stereotype;
	}

	public void actionPerformed(ActionEvent evt) {
		// The stored stereotype must be a MetaModelStereotype, or this cast throws
		// ClassCastException. The target is read from the owner's context at click time, and the
		// event is ignored.
		owner.context.getTargetElement().addMetaModelElement(
		                                   ((MetaModelStereotype) stereotype).getMetaModelElement());
	}
}
