/*
 * A transparent panel with no layout manager, laid over a DiagramEditor to position element flags
 * and callout components. The constructor installs it into the editor, and detach undoes that.
 * doLayout puts each ElementFlag at its view's top right corner, using place, which scales the
 * editor's layout rectangles by the zoom. Every other child is a callout: it goes under the focus
 * element set by reset, or is stacked down from the top left when there is none.
 */
package app.menu;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JPanel;

/**
 * The layer over a diagram editor that holds the flags of its element views, each at its view's
 * top right corner, and the detail callouts, under the element they are about.
 */
class ViewContainer extends JPanel {

    final DiagramEditor editor;
    private Object focus;
    private final PopupScheduler scheduler = new PopupScheduler(this);

    ViewContainer(DiagramEditor editor) {
        // With a null layout manager, the overridden doLayout below does all the positioning.
        super(null);
        this.editor = editor;
        setOpaque(false);
        // The editor gets a BorderLayout so that this panel, added without a constraint, goes to
        // the centre and fills the editor.
        editor.setLayout(new java.awt.BorderLayout());
        editor.add(this);
    }

    /** Takes the flags and callouts away and removes this layer from its editor. */
    void detach() {
        removeAll();
        editor.remove(this);
        editor.repaint();
    }

    void addFlag(ElementFlag flag) {
        if (flag != null) {
            // Index 0 puts the flag at the front of the z-order, so it paints over the callouts.
            add(flag, 0);
            revalidate();
            repaint();
        }
    }

    void removeFlag(ElementFlag flag) {
        if (flag != null) {
            remove(flag);
            repaint();
        }
    }

    PopupScheduler getPopupScheduler() {
        return scheduler;
    }

    /**
     * Closes the callouts (and the restore flags); the next callout goes under the element given.
     * The linked container is the other side's.
     */
    void reset(boolean keep, Object element, ViewContainer linked) {
        if (!keep) {
            for (Component c : getComponents()) {
                // Ordinary flags stay. Callouts, restore flags, and modified flags with no mouse
                // listener are removed.
                if (!(c instanceof ElementFlag) || c instanceof RestoreFlag || c instanceof ModifiedFlag && ((ModifiedFlag) c).getMouseListeners().length == 0) {
                    remove(c);
                }
            }
        }
        // The focus changes even when keep is true, so existing callouts move under the new
        // element at the next layout.
        focus = element;
        revalidate();
        repaint();
    }

    /** The place of the view with the id in the editor, at the editor's zoom; null when it is not there. */
    Rectangle place(String viewId, String elementId) {
        List<ModelItem> views = editor.getDiagram().getElements();
        // Rectangles are matched to diagram elements by index i, so layout must return them in the
        // same order as getElements.
        List<Rectangle> places = editor.layout(editor.getFontMetrics(editor.getFont()));
        for (int i = 0; i < views.size(); i++) {
            ModelItem v = views.get(i);
            // A view matches either by its own id or by an "element" property equal to elementId,
            // and the first match wins.
            if (v.getId().equals(viewId) || elementId != null && elementId.equals(v.getProperty("element"))) {
                Rectangle r = places.get(i);
                double z = editor.getZoom();
                // Scales by the zoom and truncates: a rectangle at x 100 and width 50 at zoom 1.5
                // becomes x 150 and width 75.
                return new Rectangle((int) (r.x * z), (int) (r.y * z), (int) (r.width * z), (int) (r.height * z));
            }
        }
        return null;
    }

    @Override
    public void doLayout() {
        // flagsAt adds up callout heights, so callouts without a focus rectangle stack downward
        // from y 10.
        int flagsAt = 0;
        for (Component c : getComponents()) {
            if (c instanceof ElementFlag) {
                ElementView v = ((ElementFlag) c).getView();
                Rectangle r = place(v.getId(), null);
                java.awt.Dimension d = c.getPreferredSize();
                if (r != null) {
                    // Centres the flag on the view's top right corner, and a restore flag moves
                    // down one flag height. A 16x16 flag on a view at (0,0,100,40) lands at
                    // (92,-8); a restore flag lands at (92,8).
                    c.setBounds(r.x + r.width - d.width / 2, r.y - d.height / 2 + (c instanceof RestoreFlag ? d.height : 0), d.width, d.height);
                }
            } else {
                // The focus item's id serves as both the view id and the element id.
                Rectangle r = focus instanceof ModelItem ? place(((ModelItem) focus).getId(), ((ModelItem) focus).getId()) : null;
                java.awt.Dimension d = c.getPreferredSize();
                int x = r == null ? 10 : r.x;
                int y = r == null ? 10 + flagsAt : r.y + r.height + 6;
                // Clamps x so the callout stays within the panel's width and never starts left of
                // 0.
                c.setBounds(Math.max(0, Math.min(x, getWidth() - d.width)), y, d.width, d.height);
                flagsAt += d.height;
            }
        }
    }
}
