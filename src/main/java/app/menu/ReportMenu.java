/*
 * Report submenu that adds one item per visible report action (HTML, PDF, word-report and
 * report-writer), in that fixed order, and remembers the added items in menuItems. Its isEnabled
 * override refreshes each remembered item from its action's enabled state before returning the
 * submenu's own state.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;

public class ReportMenu extends MenuBase {
  public ReportMenu() {
    super(Messages.getInstance().getText("Report"));
    setIcon(Icons.getIcon("icons/VPUML/toolbar/GenerateReport.png"));
    setMnemonicChar('R');

    // Each item is gated by its own preference key; a hidden one simply leaves no item.
    PreferenceStore ps = PreferenceStore.getInstance(true);

    ArrayList<JMenuItem> items = new ArrayList<JMenuItem>();
    if (ps.isVisible("Menu/Tools/Report/Generate HTML Report")) {
      items.add(new JMenuItem(new GenerateHtmlReportAction()));
    }
    if (ps.isVisible("Menu/Tools/Report/Generate PDF Report")) {
      items.add(new JMenuItem(new GeneratePdfReportAction()));
    }
    if (ps.isVisible("Menu/Tools/Report/Generate Word Report")) {
      items.add(new JMenuItem(new GenerateWordReportAction()));
    }
    if (ps.isVisible("Menu/Tools/Report/Report Writer")) {
      items.add(new JMenuItem(new ReportWriterAction()));
    }

    // null entries stand for separators
    Collection<JMenuItem> finalList = new ArrayList<JMenuItem>();
    int count = items.size();
    JMenuItem[] its = new JMenuItem[count];
    items.toArray(its);
    for (int i = 0; i < count; i++) {
      JMenuItem s = its[i];
      if (s != null) {
        finalList.add(s);
        add(s);
      }
      else {
        addSeparator();
      }
    }
    // menuItems holds only the items actually added, in display order, for the isEnabled refresh.
    menuItems = new JMenuItem[finalList.size()];
    finalList.toArray(menuItems);
  }

  public boolean isEnabled() {
    int length = (menuItems == null ? 0 : menuItems.length);
    for (int i = 0; i < length; i++) {
      // Every stored item was built from an action, so getAction is non-null here.
      menuItems[i].setEnabled(menuItems[i].getAction().isEnabled());
    }
    return super.isEnabled();
  }

  private JMenuItem[] menuItems;
}
