/*
 * Gives titled borders the theme's control font and text colour.
 */
package app.menu;

import javax.swing.UIDefaults;

public class TitledBorderDefaults implements DefaultsCustomizer {
   public void apply(ThemeValues theme, UIDefaults table) {
      table.put("TitledBorder.font", theme.getControlFont());
      table.put("TitledBorder.titleColor", theme.getTextColor());
   }
}
