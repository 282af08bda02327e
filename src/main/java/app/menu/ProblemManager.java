/*
 * One shared list model gathers every report in arrival order. addReport first writes the report's
 * text to ErrorLog as a warning, then appends it, which notifies any Swing list bound to
 * getReports.
 */
package app.menu;

import javax.swing.DefaultListModel;

/** The problems that the rules report, in their order; the Message pane lists them. */
public class ProblemManager {

    private static final ProblemManager instance = new ProblemManager();

    private final DefaultListModel<ProblemReport> reports = new DefaultListModel<ProblemReport>();

    public static ProblemManager getInstance() {
        return instance;
    }

    public void addReport(ProblemReport report) {
        ErrorLog.warn(report.toString());
        reports.addElement(report);
    }

    public DefaultListModel<ProblemReport> getReports() {
        return reports;
    }
}
