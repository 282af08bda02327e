package app.menu;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The details panel of a changed element: ElementDetailsPanel under the name the callouts use.
 */
class PanelFactory {

    static JComponent createPanel(ElementView view, Element element, Reloadable reloadable, RevisionFilter filter, int revision,
            boolean allowReferences, boolean compact) {
        return ElementDetailsPanel.createPanel(view, element, reloadable, filter, revision, allowReferences, compact);
    }

    static JComponent createPanel(ModelNode item, ModelObject element, Reloadable reloadable, RevisionFilter filter, int revision,
            boolean allowReferences) {
        return ElementDetailsPanel.createPanel((Model) item, (Element) element, reloadable, filter, revision, allowReferences);
    }
}

/** What a property viewer shows: an element, or a view of a diagram; the text viewers need neither. */
class EditorContext {

    static EditorContext forModel(String id, String type) {
        return new EditorContext();
    }

    static EditorContext forView(String viewId, String diagramId, String viewType) {
        return new EditorContext();
    }
}

/** Read-only viewers of property values: the value as text. */
class PropertyEditors {

    private static final PropertyEditors instance = new PropertyEditors();

    static PropertyEditors getInstance() {
        return instance;
    }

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
            m = m != null ? m : ((Project) context.getStore()).findElement(id);
            names.add(m == null ? id : m.getName());
        }
        return String.join(", ", names);
    }
}

class Labels {

    /** A property name as a label: "documentation" gives "Documentation". */
    static String toLabel(String name) {
        return name == null || name.isEmpty() ? "" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}

class TextUtils {

    static String formatNameAndType(String name, String type) {
        return name + " : " + type;
    }
}

class ReferenceLabels {

    private static final ReferenceLabels instance = new ReferenceLabels();

    static ReferenceLabels getInstance() {
        return instance;
    }

    String getLabel(Model m) {
        return TextUtils.formatNameAndType(m.getNickname(), m.getModelType());
    }
}

/** Shows the "mouseover" card (the Details button) while the mouse is over the "..." card. */
class MouseOverListener extends MouseAdapter {

    final CardLayout layout;
    final JPanel cards;

    MouseOverListener(ElementDetailsPanel panel, CardLayout layout, JPanel cards) {
        this.layout = layout;
        this.cards = cards;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        layout.show(cards, "mouseover");
    }
}

/** Goes back to the "normal" card when the mouse leaves the Details button. */
class ButtonMouseListener extends MouseOverListener {

    ButtonMouseListener(ElementDetailsPanel panel, CardLayout layout, JPanel cards) {
        super(panel, layout, cards);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
        layout.show(cards, "normal");
    }
}
