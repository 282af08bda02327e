/*
 * Menu action labeled "Generate HTML Report..." with mnemonic H. Its behavior comes from the
 * superclass.
 */
package app.menu;

/**
 * Report menu entry "Generate HTML Report...".
 */
public class GenerateHtmlReportAction extends StandInAction {

    public GenerateHtmlReportAction() {
        super("Generate HTML Report...", 'H');
    }
}
