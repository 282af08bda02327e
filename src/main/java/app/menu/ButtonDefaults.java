/*
 * Installs shared defaults for buttons, toggle buttons, radio buttons and check boxes: the theme's
 * control font, one 5-pixel empty border, and one focus input map that binds SPACE press and
 * release to the pressed and released actions.
 */
package app.menu;

import javax.swing.BorderFactory;
import javax.swing.UIDefaults;
import javax.swing.border.Border;

public class ButtonDefaults implements DefaultsCustomizer {
   public void apply(ThemeValues theme, UIDefaults table) {
      // The entries alternate keystroke and action name; LazyInputMap builds the real InputMap
      // only when a component first asks for it, so one instance can serve all four keys.
      UIDefaults.LazyInputMap inputMap = new UIDefaults.LazyInputMap(new Object[]{"SPACE", "pressed", "released SPACE", "released"});
      table.put("Button.font", theme.getControlFont());
      table.put("ToggleButton.font", theme.getControlFont());
      table.put("RadioButton.font", theme.getControlFont());
      table.put("CheckBox.font", theme.getControlFont());
      Border border = BorderFactory.createEmptyBorder(5, 5, 5, 5);
      table.put("Button.border", border);
      table.put("ToggleButton.border", border);
      table.put("RadioButton.border", border);
      table.put("CheckBox.border", border);
      table.put("Button.focusInputMap", inputMap);
      table.put("CheckBox.focusInputMap", inputMap);
      table.put("RadioButton.focusInputMap", inputMap);
      table.put("ToggleButton.focusInputMap", inputMap);
   }
}
