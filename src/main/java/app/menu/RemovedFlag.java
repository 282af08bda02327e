/*
 * Flag icon for a removed element. A click, handled by RemovedFlagMouseListener, swaps the display
 * to a restore flag in the model container; setHover only switches between the normal and
 * mouse-over icons.
 */
package app.menu;

import java.awt.event.ActionListener;

public class RemovedFlag extends ElementFlag {

    /**
     * Both containers are read by RemovedFlagMouseListener when the flag is clicked.
     */
    ViewContainer diagramContainer;
    ViewContainer modelContainer;

    public RemovedFlag(ElementView view, ViewContainer diagramContainer, ViewContainer modelContainer,
            ActionListener restoreListener) {
        super(view, Icons.load("icons/teamworkserver/TWRevision/FlagRemoved.png"));
        this.diagramContainer = diagramContainer;
        this.modelContainer = modelContainer;
        addMouseListener(new RemovedFlagMouseListener(this, restoreListener));
    }

    public void setHover(boolean over) {
        setIcon(Icons.load(over
                ? "icons/teamworkserver/TWRevision/FlagRemovedMouseOver.png"
                : "icons/teamworkserver/TWRevision/FlagRemoved.png"));
    }
}
