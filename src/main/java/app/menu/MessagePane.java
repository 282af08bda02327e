/*
 * A window-system pane that lists the problem reports from ProblemManager in a scrolling list,
 * with NAME as its pane name.
 */
package app.menu;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;

/** The Message pane: the problems that the ORM rules reported, in their order. */
public class MessagePane extends TopComponent {

    public static final String NAME = "Message";

    public MessagePane() {
        setLayout(new BorderLayout());
        // The list is built once from the reports given at construction.
        add(new JScrollPane(new JList<ProblemReport>(ProblemManager.getInstance().getReports())), BorderLayout.CENTER);
    }
}
