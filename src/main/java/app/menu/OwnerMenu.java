/*
 * Builds one check box for each stereotype name that Stereotype2 lists in the repository for the
 * owner's kind. Each box is checked when the owner already has that stereotype and is wired to an
 * EnsureStereotypeOwnerAction with its name.
 */
package app.menu;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

/**
 * The submenu of an element's popup with the stereotypes of the element's owner: the project's
 * stereotypes for the owner's kind, each checked when the owner has it.
 */
public class OwnerMenu extends JMenu {

    final StereotypeContext context;

    /** The context is the owner's. */
    public OwnerMenu(StereotypeContext context) {
        // The title shows the owner's name in the translated pattern.
        super(Messages.getInstance().translate("Owner Stereotypes ({0})", context.getTargetElement().getElement().getName()));
        this.context = context;
        ModelItem owner = context.getTargetElement().getElement();
        for (String name : Stereotype2.namesFor(context.getModelRepository(), owner.getKind())) {
            JCheckBoxMenuItem item = new JCheckBoxMenuItem(name, owner.getStereotypes().contains(name));
            item.addActionListener(new EnsureStereotypeOwnerAction(this, name));
            add(item);
        }
        // With no names the menu is disabled instead of opening empty.
        setEnabled(getItemCount() > 0);
    }
}
