/*
 * One shared instance turns a value into text for a tooltip or a label. The special case is the
 * "attributes" property seen from a RevisionContext, whose value lists attribute ids that are
 * shown by name.
 */
package app.menu;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/** Read-only viewers of property values: the value as text. */
class PropertyEditors {

    private static final PropertyEditors instance = new PropertyEditors();

    static PropertyEditors getInstance() {
        return instance;
    }

    /**
     * A null value gives no tooltip, while createViewer shows an empty label for it.
     */
    String getTooltip(Reloadable reloadable, String name, EditorContext context, Object value) {
        return value == null ? null : text(reloadable, name, value);
    }

    Component createViewer(Reloadable reloadable, String name, EditorContext context, Object value) {
        return new JLabel(value == null ? "" : text(reloadable, name, value));
    }

    /** The value as text; "attributes", the ids of an element's attributes, as their names. */
    private static String text(Reloadable reloadable, String name, Object value) {
        String[] ids = "attributes".equals(name) && reloadable instanceof RevisionContext ? StringLists.split(value.toString()) : null;
        if (ids == null) {
            return String.valueOf(value);
        }
        RevisionContext context = (RevisionContext) reloadable;
        List<String> names = new ArrayList<String>();
        for (String id : ids) {
            ModelItem m = context.getProject().findElement(id);
            // An id missing from the context's project is looked up in its store, which must then
            // be a Project. Ids found in neither stay as they are, so ids 7 and 9, with only 7
            // found and named x, read "x, 9".
            m = m != null ? m : ((Project) context.getStore()).findElement(id);
            names.add(m == null ? id : m.getName());
        }
        return String.join(", ", names);
    }
}
