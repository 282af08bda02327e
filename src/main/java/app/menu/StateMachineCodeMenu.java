/*
 * State machine code submenu holding the reverse-code and generate-code items, each added only
 * when its preference key is visible, with reverse first. Added items are kept in menuItems so
 * that every isEnabled call can copy each item's action state onto it before returning the
 * submenu's own state.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;

public class StateMachineCodeMenu extends MenuBase {
  public StateMachineCodeMenu() {
    super(Messages.getInstance().getText("State Machine Code"));
    setMnemonicChar('A');

    PreferenceStore ps = PreferenceStore.getInstance(true);

    // When both keys are hidden, the submenu ends up empty and menuItems has length zero.
    ArrayList<JMenuItem> items_tmp = new ArrayList<JMenuItem>();
    if (ps.isVisible("Menu/Tools/Code Engineering/State Machine Code/Reverse Code")) {
      items_tmp.add(new JMenuItem(new ReverseCodeAction()));
    }
    if (ps.isVisible("Menu/Tools/Code Engineering/State Machine Code/Generate Code")) {
      items_tmp.add(new JMenuItem(new GenerateCodeAction()));
    }

    // null entries stand for separators
    Collection<JMenuItem> items_final = new ArrayList<JMenuItem>();
    int count = items_tmp.size();
    JMenuItem[] its = new JMenuItem[count];
    items_tmp.toArray(its);
    for (int i = 0; i < count; i++) {
      JMenuItem s = its[i];
      if (s != null) {
        items_final.add(s);
        add(s);
      } else {
        addSeparator();
      }
    }
    menuItems = new JMenuItem[items_final.size()];
    items_final.toArray(menuItems);
  }

  public boolean isEnabled() {
    int length = (menuItems == null ? 0 : menuItems.length);
    for (int i = 0; i < length; i++) {
      menuItems[i].setEnabled(menuItems[i].getAction().isEnabled());
    }
    return super.isEnabled();
  }

  private JMenuItem[] menuItems;
}
