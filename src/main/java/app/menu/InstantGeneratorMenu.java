/*
 * Submenu that lists one item per generator from GeneratorInfo.getAll. It is headed by the dialog
 * action and a separator when the preference store shows that entry. Its isEnabled override copies
 * each child button's action state onto the button every time it is asked.
 */
package app.menu;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JSeparator;

public class InstantGeneratorMenu extends MenuBase {
  public InstantGeneratorMenu() {
    super(Messages.getInstance().getText("Instant Generator"));
    setIcon(Icons.getIcon("icons/VPUML/toolbar/InstantGenerator.png"));
    setMnemonicChar('G');

    PreferenceStore ps = PreferenceStore.getInstance(true);
    if (ps.isVisible(
      "Menu/Tools/" +
      "Code Engineering/" +
      "Instant Generator/" +
      "Instant Generator"
    )) {
      add(new InstantGeneratorAction());
      add(new JSeparator());
    }

    // A null generator list is treated as empty, leaving only the optional dialog entry.
    GeneratorInfo[] gens = GeneratorInfo.getAll();
    int length = (gens == null ? 0 : gens.length);
    for (int i = 0; i < length; i++) {
      add(new InstantGeneratorItemAction(gens[i].getName()));
    }
  }

  public boolean isEnabled() {
    // refresh the enabled state of each child from its action
    Component[] children = getMenuComponents();
    int length = (children == null ? 0 : children.length);
    for (int i = 0; i < length; i++) {
      // Separators and other non-button children are skipped.
      if (children[i] instanceof AbstractButton) {
        AbstractButton child = (AbstractButton)children[i];
        Action action = child.getAction();
        if (action != null) {
          child.setEnabled(action.isEnabled());
        }
      }
    }
    return super.isEnabled();
  }
}
