/*
 * Each call starts its own one-shot Swing timer, and none is cancelled here. When it fires on the
 * event thread, it checks the container's children. If the check passes, it resets the container
 * to the view's element and adds a bordered label reading "name (view type)", then revalidates so
 * the label is laid out.
 */
package app.menu;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.Timer;

/** Shows the name of a hovered element's twin on the other side after a delay. */
class PopupScheduler {

    private final ViewContainer container;

    PopupScheduler(ViewContainer container) {
        this.container = container;
    }

    /**
     * A null view schedules nothing; the delay is in milliseconds and is cast to int for the
     * timer.
     */
    void schedule(ElementView view, long delay) {
        if (view == null) {
            return;
        }
        Timer t = new Timer((int) delay, e -> {
            for (Component c : container.getComponents()) {
                // The label is shown only when every child of the container is an ElementFlag; a
                // single other child ends the handler with nothing added.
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
