/*
 * Builds its items lazily: the listener refills the submenu each time it opens, so the items match
 * the project and element at that moment. Each item's action depends on whether the stereotype
 * exists as an element and whether the popup belongs to a diagram editor.
 */
package app.menu;

import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * The Stereotypes submenu of an element's popup: the project's stereotypes for the element's
 * kind, each checked when the element has it, listed when the submenu opens. A stereotype that is
 * an element of the model is added as that element; one known only by its name is ensured by
 * name (in a diagram's popup through the tool's action).
 */
public class StereotypeMenu extends JMenu {

    final StereotypeContext context;

    public StereotypeMenu(StereotypeContext context) {
        super(Messages.getInstance().getString("Stereotypes"));
        this.context = context;
        // The enabled state is computed only once, here; the item list is rebuilt on every
        // opening.
        setEnabled(!Stereotype2.namesFor(context.getModelRepository(), context.getTargetElement().getElement().getKind()).isEmpty());
        addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                // The popup's invoker tells a diagram editor apart from other views.
                fill(getParent() instanceof JPopupMenu && ((JPopupMenu) getParent()).getInvoker() instanceof DiagramEditor);
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
    }

    /** Lists the stereotypes; in a diagram's popup they are ensured through the tool's action. */
    void fill(boolean fromDiagram) {
        // Clearing first keeps repeated openings from piling up duplicate items.
        removeAll();
        ModelItem element = context.getTargetElement().getElement();
        for (String name : Stereotype2.namesFor(context.getModelRepository(), element.getKind())) {
            Stereotype2 st = Stereotype2.find(context.getModelRepository(), name);
            ActionListener action;
            if (st != null) {
                action = new AddMetaModelElementAction(this, new MetaModelStereotype(st));
            } else if (fromDiagram) {
                action = new EnsureStereotypeToolAction(this, name);
            } else {
                action = new EnsureStereotypeMenuAction(this, name);
            }
            // The checked state comes from the element's applied stereotype names at the time the
            // menu opens.
            JCheckBoxMenuItem item = new JCheckBoxMenuItem(name, element.getStereotypes().contains(name));
            item.addActionListener(action);
            add(item);
        }
    }
}
