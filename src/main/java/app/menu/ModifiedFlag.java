/*
 * Marks an element whose content changed, and possibly also moved, with a clickable flag icon.
 * When built with a view container it reacts to the mouse. Hovering swaps the icon and mirrors a
 * hovered flag onto the same element in the model container, and clicking fills both containers
 * with linked RevisionDetailPanels. updateVisibility decides whether the flag may show, and the
 * setVisible override enforces that decision against later calls.
 */
package app.menu;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class ModifiedFlag extends ElementFlag {

    private RevisionFilter filter;
    /**
     * Temporary copy shown in the model container while the mouse is over this flag; it is created
     * on enter and removed on exit.
     */
    private ModifiedFlag overlayFlag;
    private DiagramElement diagram;
    private ModelElement2 model;
    private ViewContainer modelContainer;
    private ViewContainer diagramContainer;
    private ElementRepository repository;
    private RevisionContext revisionContext;
    /**
     * True when there is a model change or a move, meaning there is something to act on in the
     * baseline view.
     */
    private boolean actionable;
    private boolean hasDiagram;
    private boolean moved;
    private int index;
    private ActionListener revertListener;
    private boolean hidden = false;
    /**
     * Last expanded state passed to updateVisibility; showDetails uses it to choose the opening
     * tab.
     */
    private boolean expanded;

    public ModifiedFlag(ElementView view, boolean moved, RevisionContext revisionContext) {
        // The short form has no containers, so no mouse listener is attached and the flag is
        // actionable only if moved.
        this(view, null, null, null, null, null, moved, revisionContext, null, 0, null);
    }

    public ModifiedFlag(ElementView view, ViewContainer viewContainer,
            ViewContainer modelContainer, ElementRepository repository,
            DiagramElement diagram, ModelElement2 model, boolean moved,
            RevisionContext revisionContext, 
            RevisionFilter filter, int index,
            ActionListener revertListener) {
        super(view, Icons.load(moved
                ? "icons/teamworkserver/TWRevision/FlagMovedModified.png"
                : "icons/teamworkserver/TWRevision/FlagModified.png"));
        this.diagramContainer = viewContainer;
        this.modelContainer = modelContainer;
        this.repository = repository;
        this.diagram = diagram;
        this.model = model;
        this.moved = moved;
        this.revisionContext = revisionContext;
        this.filter = filter;
        this.index = index;
        this.revertListener = revertListener;
        actionable = model != null || moved;
        hasDiagram = diagram != null;
        // showDetails needs the diagram container, so mouse events are handled only when one is
        // given.
        if (viewContainer != null) {
            addMouseListener(new ModifiedFlagMouseListener(this));
        }
    }

    public void setHover(boolean over) {
        ImageIcon icon;
        if (moved) {
            icon = Icons.load(over
                    ? "icons/teamworkserver/TWRevision/FlagMovedModifiedMouseOver.png"
                    : "icons/teamworkserver/TWRevision/FlagMovedModified.png");
        } else {
            icon = Icons.load(over
                    ? "icons/teamworkserver/TWRevision/FlagModifiedMouseOver.png"
                    : "icons/teamworkserver/TWRevision/FlagModified.png");
        }
        setIcon(icon);

        if (repository != null && modelContainer != null) {
            if (over) {
                ElementView view = repository.getView(getView().getId());
                // The copy is built with the short constructor, so it has no mouse listener, and
                // its own setHover(true) only swaps its icon without creating a further copy.
                overlayFlag = new ModifiedFlag(view, moved, revisionContext);
                overlayFlag.setHover(true);
                modelContainer.addFlag(overlayFlag);
                // Asks the model container's popup scheduler to show this view's popup after 500
                // ms.
                modelContainer.getPopupScheduler().schedule(view, 500L);
            } else {
                modelContainer.removeFlag(overlayFlag);
            }
        }
    }

    /**
     * Sets the visibility of this flag depending on the current state
     */
    public void updateVisibility(boolean baseline, boolean expanded) {
        this.expanded = expanded;
        // In baseline mode the flag shows only when actionable, and in expanded mode only when a
        // diagram change exists. For example, baseline with only a diagram change and not expanded
        // hides it.
        if ((baseline && actionable) || (expanded && hasDiagram)) {
            // hidden is set before setVisible so that the override sees the new value.
            hidden = false;
            setVisible(true);
        } else {
            hidden = true;
            setVisible(false);
        }
    }

    @Override
    public void setVisible(boolean visible) {
            // While hidden is true, every request leaves the flag invisible, including a
            // setVisible(true) from outside.
            super.setVisible(visible && !hidden);
    }

    public void showDetails() {
        // Requires diagramContainer, modelContainer and repository to be set; the short
        // constructor leaves all three null.
        diagramContainer.reset(false, getView().getElement(), modelContainer);
        RevisionDetailPanel panel = new RevisionDetailPanel(getView(), 
                diagram, model, revisionContext, filter, index, true, revertListener);
        // When not expanded, the second tab (Model, if both tabs exist) is preselected in each
        // panel.
        if (!expanded) {
            panel.selectChangesTab();
        }
        diagramContainer.add(panel);
        
        ElementView view = repository.getView(getView().getId());
        modelContainer.reset(false, null, null);
        // The model-side panel is built with main false and no listener, so it has no Revert
        // button.
        RevisionDetailPanel other = new RevisionDetailPanel(view, diagram,
                model, revisionContext, filter, index, false, null);
        if (!expanded) {
            other.selectChangesTab();
        }
        modelContainer.add(other);
        
        // Keep the selected tabs of both detail panels in sync
        panel.addTabListener(new TabSyncListener(this, other, panel));
        other.addTabListener(new OtherTabSyncListener(this, panel, other));
    }
    
    public boolean isRevertable() {
        return model != null && model.hasChanges();
    }
}
