package app.menu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * A badge on an element view of a diagram that tells how the element changed since a revision. It
 * shows its icon with a letter, because the program ships no images.
 */
public abstract class ElementFlag extends JLabel {

    private final ElementView view;

    public ElementFlag(ElementView view, Icon icon) {
        super(icon);
        this.view = view;
        setOpaque(true);
        setBackground(new Color(255, 230, 150));
        setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        setText(getClass().getSimpleName().replace("Flag", ""));
        setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
    }

    public ElementView getView() {
        return view;
    }
}

/** The badge that a removed element's view gets once chosen: a click restores the element. */
class RestoreFlag extends ElementFlag {

    RestoreFlag(ElementView view, ActionListener listener) {
        super(view, Icons.load("icons/teamworkserver/TWRevision/FlagRestore.png"));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                listener.actionPerformed(new ActionEvent(RestoreFlag.this, ActionEvent.ACTION_PERFORMED, "restore"));
            }
        });
    }
}

/**
 * The layer over a diagram editor that holds the flags of its element views, each at its view's
 * top right corner, and the detail callouts, under the element they are about.
 */
class ViewContainer extends JPanel {

    final DiagramEditor editor;
    private Object focus;
    private final PopupScheduler scheduler = new PopupScheduler(this);

    ViewContainer(DiagramEditor editor) {
        super(null);
        this.editor = editor;
        setOpaque(false);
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
                if (!(c instanceof ElementFlag) || c instanceof RestoreFlag || c instanceof ModifiedFlag && ((ModifiedFlag) c).getMouseListeners().length == 0) {
                    remove(c);
                }
            }
        }
        focus = element;
        revalidate();
        repaint();
    }

    /** The place of the view with the id in the editor, at the editor's zoom; null when it is not there. */
    Rectangle place(String viewId, String elementId) {
        List<ModelItem> views = editor.getDiagram().getElements();
        List<Rectangle> places = editor.layout(editor.getFontMetrics(editor.getFont()));
        for (int i = 0; i < views.size(); i++) {
            ModelItem v = views.get(i);
            if (v.getId().equals(viewId) || elementId != null && elementId.equals(v.getProperty("element"))) {
                Rectangle r = places.get(i);
                double z = editor.getZoom();
                return new Rectangle((int) (r.x * z), (int) (r.y * z), (int) (r.width * z), (int) (r.height * z));
            }
        }
        return null;
    }

    @Override
    public void doLayout() {
        int flagsAt = 0;
        for (Component c : getComponents()) {
            if (c instanceof ElementFlag) {
                ElementView v = ((ElementFlag) c).getView();
                Rectangle r = place(v.getId(), null);
                java.awt.Dimension d = c.getPreferredSize();
                if (r != null) {
                    c.setBounds(r.x + r.width - d.width / 2, r.y - d.height / 2 + (c instanceof RestoreFlag ? d.height : 0), d.width, d.height);
                }
            } else {
                Rectangle r = focus instanceof ModelItem ? place(((ModelItem) focus).getId(), ((ModelItem) focus).getId()) : null;
                java.awt.Dimension d = c.getPreferredSize();
                int x = r == null ? 10 : r.x;
                int y = r == null ? 10 + flagsAt : r.y + r.height + 6;
                c.setBounds(Math.max(0, Math.min(x, getWidth() - d.width)), y, d.width, d.height);
                flagsAt += d.height;
            }
        }
    }
}

/** Shows the name of a hovered element's twin on the other side after a delay. */
class PopupScheduler {

    private final ViewContainer container;

    PopupScheduler(ViewContainer container) {
        this.container = container;
    }

    void schedule(ElementView view, long delay) {
        if (view == null) {
            return;
        }
        Timer t = new Timer((int) delay, e -> {
            for (Component c : container.getComponents()) {
                if (!(c instanceof ElementFlag)) {
                    return;
                }
            }
            container.reset(false, view.getElement(), null);
            JLabel tip = new JLabel(view.getElement().getName() + " (" + view.getViewType() + ")");
            tip.setOpaque(true);
            tip.setBorder(BorderFactory.createLineBorder(Color.GRAY));
            container.add(tip);
            container.revalidate();
        });
        t.setRepeats(false);
        t.start();
    }
}

/** A callout about one element view: a dark rounded panel. */
class DetailPanel extends JPanel {

    private final ElementView view;

    DetailPanel(ElementView view) {
        this.view = view;
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
    }

    ElementView getView() {
        return view;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(Styles.panelBackground);
        g.fillRoundRect(0, 0, getWidth(), getHeight(), 15, 15);
        super.paintComponent(g);
    }
}

/**
 * Tabs of the detail callouts over the callout's own background; with "paintBottom" set, the
 * content border's bottom is drawn too.
 */
class RevisionTabUI extends BasicTabbedPaneUI {

    @Override
    protected void paintContentBorder(Graphics g, int placement, int selected) {
        int y = calculateTabAreaHeight(placement, runCount, maxTabHeight);
        int w = tabPane.getWidth();
        int h = tabPane.getHeight();
        paintContentBorderTopEdge(g, placement, selected, 0, y, w, h - y);
        paintContentBorderBottomEdge(g, placement, selected, 0, y, w, h - y);
    }

    @Override
    protected void paintContentBorderBottomEdge(Graphics g, int placement, int selected, int x, int y, int w, int h) {
        if (Boolean.TRUE.equals(tabPane.getClientProperty("paintBottom"))) {
            super.paintContentBorderBottomEdge(g, placement, selected, x, y, w, h);
        }
    }
}
