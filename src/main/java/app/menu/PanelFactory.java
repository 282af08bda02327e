/*
 * Both overloads forward to ElementDetailsPanel.createPanel. The second casts the node to Model
 * and the element to Element, so other implementations throw ClassCastException, and it passes no
 * compact flag.
 */
package app.menu;

import javax.swing.JComponent;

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
