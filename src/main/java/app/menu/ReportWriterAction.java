/*
 * Menu action made only of its label and the character 'W', both handed to StandInAction.
 */
package app.menu;

/**
 * Report menu entry "Report Writer...".
 */
public class ReportWriterAction extends StandInAction {

    public ReportWriterAction() {
        super("Report Writer...", 'W');
    }
}
