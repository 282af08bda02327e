/*
 * A Swing look and feel built on BasicLookAndFeel, taking its colours, fonts and component
 * defaults from a Theme made in the constructor. The constructor also stores the instance for
 * getInstance and makes the theme current in UIResources, so it must run before code that reads
 * either. UIManager then calls the init methods: class defaults map each UI key to a delegate
 * class loaded by name and cached in a static field, system colours are copied from the theme, and
 * component defaults are handed to DefaultsInstaller. It reports itself as supported only when
 * os.name is exactly Linux.
 */
package app.menu;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.basic.BasicLookAndFeel;

public class azyh extends BasicLookAndFeel {
   private static final long serialVersionUID = 1111303529037249163L;
   public static final String NAME = "Quillbrook Linux Look And Feel";
   public static final String ID = "com.vp.ui.VPLinuxLookAndFeel";
   public static final String DESCRIPTION = "The quillbrook look and feel for linux platform";
   /**
    * Set by the latest constructor call; it is null until one runs, and each new instance replaces
    * it.
    */
   private static azyh instance;
   /**
    * Built once for each instance and used by every init method and by getTheme.
    */
   private Theme theme;
   /**
    * Each static Class field below caches one loadClass result for initClassDefaults; null means
    * not yet loaded, and once a field is set, later calls skip the lookup.
    */
   static Class menuUIClass;
   static Class menuItemUIClass;
   static Class radioButtonMenuItemUIClass;
   static Class labelUIClass;
   static Class treeUIClass;
   static Class buttonUIClass;
   static Class toggleButtonUIClass;
   static Class radioButtonUIClass;
   static Class checkBoxUIClass;
   static Class colorChooserUIClass;
   static Class comboBoxUIClass;
   static Class listUIClass;
   static Class menuBarUIClass;
   static Class checkBoxMenuItemUIClass;
   static Class popupMenuUIClass;
   static Class optionPaneUIClass;
   static Class panelUIClass;
   static Class progressBarUIClass;
   static Class scrollPaneUIClass;
   static Class viewportUIClass;
   static Class spinnerUIClass;
   static Class tabbedPaneUIClass;
   static Class tableUIClass;
   static Class tableHeaderUIClass;
   static Class textFieldUIClass;
   static Class formattedTextFieldUIClass;
   static Class passwordFieldUIClass;
   static Class textAreaUIClass;
   static Class textPaneUIClass;
   static Class editorPaneUIClass;
   static Class toolBarUIClass;
   static Class internalFrameUIClass;
   static Class scrollBarUIClass;
   static Class fileChooserUIClass;
   static Class separatorUIClass;

   public azyh() {
      // Stored before the theme is built, so getInstance already returns this object while
      // ThemeFactory runs.
      instance = this;
      this.theme = ThemeFactory.createTheme();
      // Set here and not in an init method, so the theme is current before UIManager asks for any
      // defaults.
      UIResources.setCurrentTheme(this.theme);
   }

   protected void initComponentDefaults(UIDefaults table) {
      // The super call goes first so that the installer's entries replace the basic ones for any
      // key both of them set.
      super.initComponentDefaults(table);
      DefaultsInstaller.install(this.theme, table);
   }

   protected void initSystemColorDefaults(UIDefaults table) {
      SystemColors values = this.theme.getSystemColors();
      // A flat array: even indexes hold key names and odd ones their values. The loop steps
      // through it two at a time, so it must keep an even length.
      Object[] defaults = new Object[]{"desktop", values.getDesktop(), "activeCaption", values.getActiveCaption(), "activeCaptionText", values.getActiveCaptionText(), "activeCaptionBorder", values.getActiveCaptionBorder(), "inactiveCaption", values.getInactiveCaption(), "inactiveCaptionText", values.getInactiveCaptionText(), "inactiveCaptionBorder", values.getInactiveCaptionBorder(), "window", values.getWindow(), "windowBorder", values.getWindowBorder(), "windowText", values.getWindowText(), "menu", values.getMenu(), "menuText", values.getMenuText(), "text", values.getText(), "textText", values.getTextText(), "textHighlight", values.getTextHighlight(), "textHighlightText", values.getTextHighlightText(), "textInactiveText", values.getTextInactiveText(), "control", values.getControl(), "controlText", values.getControlText(), "controlHighlight", values.getControlHighlight(), "controlLtHighlight", values.getControlLtHighlight(), "controlShadow", values.getControlShadow(), "controlDkShadow", values.getControlDkShadow(), "scrollbar", values.getScrollbar(), "info", values.getInfo(), "infoText", values.getInfoText()};

      for(int i = 0; i < defaults.length; i += 2) {
         Object key = defaults[i];
         Object defaultValue = null;
         Color color;
         // A value may be a Color, null, or anything whose string form Color.decode accepts, such
         // as "#336699" or "0x336699"; a string it cannot parse throws NumberFormatException.
         if (defaults[i + 1] == null || defaults[i + 1] instanceof Color) {
            color = (Color)defaults[i + 1];
         } else {
            color = Color.decode(defaults[i + 1].toString());
         }

         // Null becomes black. ColorUIResource marks the value as coming from the look and feel,
         // so Swing replaces it on the next look-and-feel change and does not keep it as a user
         // setting.
         table.put(key, new ColorUIResource(color == null ? Color.BLACK : color));
      }

   }

   protected void initClassDefaults(UIDefaults table) {
      // The super call goes first so that any key not set below keeps the basic delegate.
      super.initClassDefaults(table);
      // The table stores class names, which UIDefaults turns into delegates when a component asks
      // for its UI. A class that cannot be loaded throws NoClassDefFoundError here, which stops
      // the rest of this method.
      table.put("MenuUI", (menuUIClass == null ? (menuUIClass = loadClass("v.baae")) : menuUIClass).getName());
      table.put("MenuItemUI", (menuItemUIClass == null ? (menuItemUIClass = loadClass("v.baad")) : menuItemUIClass).getName());
      table.put("RadioButtonMenuItemUI", (radioButtonMenuItemUIClass == null ? (radioButtonMenuItemUIClass = loadClass("v.baak")) : radioButtonMenuItemUIClass).getName());
      table.put("LabelUI", (labelUIClass == null ? (labelUIClass = loadClass("v.baaa")) : labelUIClass).getName());
      table.put("TreeUI", (treeUIClass == null ? (treeUIClass = loadClass("v.babb")) : treeUIClass).getName());
      table.put("ButtonUI", (buttonUIClass == null ? (buttonUIClass = loadClass("v.azzq")) : buttonUIClass).getName());
      table.put("ToggleButtonUI", (toggleButtonUIClass == null ? (toggleButtonUIClass = loadClass("v.baax")) : toggleButtonUIClass).getName());
      table.put("RadioButtonUI", (radioButtonUIClass == null ? (radioButtonUIClass = loadClass("v.baal")) : radioButtonUIClass).getName());
      table.put("CheckBoxUI", (checkBoxUIClass == null ? (checkBoxUIClass = loadClass("v.azzs")) : checkBoxUIClass).getName());
      table.put("ColorChooserUI", (colorChooserUIClass == null ? (colorChooserUIClass = loadClass("v.azzt")) : colorChooserUIClass).getName());
      table.put("ComboBoxUI", (comboBoxUIClass == null ? (comboBoxUIClass = loadClass("v.azzu")) : comboBoxUIClass).getName());
      table.put("ListUI", (listUIClass == null ? (listUIClass = loadClass("v.baab")) : listUIClass).getName());
      table.put("MenuBarUI", (menuBarUIClass == null ? (menuBarUIClass = loadClass("v.baac")) : menuBarUIClass).getName());
      table.put("CheckBoxMenuItemUI", (checkBoxMenuItemUIClass == null ? (checkBoxMenuItemUIClass = loadClass("v.azzr")) : checkBoxMenuItemUIClass).getName());
      table.put("PopupMenuUI", (popupMenuUIClass == null ? (popupMenuUIClass = loadClass("v.baai")) : popupMenuUIClass).getName());
      table.put("OptionPaneUI", (optionPaneUIClass == null ? (optionPaneUIClass = loadClass("v.baaf")) : optionPaneUIClass).getName());
      table.put("PanelUI", (panelUIClass == null ? (panelUIClass = loadClass("v.baag")) : panelUIClass).getName());
      table.put("ProgressBarUI", (progressBarUIClass == null ? (progressBarUIClass = loadClass("v.baaj")) : progressBarUIClass).getName());
      table.put("ScrollPaneUI", (scrollPaneUIClass == null ? (scrollPaneUIClass = loadClass("v.baao")) : scrollPaneUIClass).getName());
      table.put("ViewportUI", (viewportUIClass == null ? (viewportUIClass = loadClass("v.babd")) : viewportUIClass).getName());
      table.put("SpinnerUI", (spinnerUIClass == null ? (spinnerUIClass = loadClass("v.baaq")) : spinnerUIClass).getName());
      table.put("TabbedPaneUI", (tabbedPaneUIClass == null ? (tabbedPaneUIClass = loadClass("v.baar")) : tabbedPaneUIClass).getName());
      table.put("TableUI", (tableUIClass == null ? (tableUIClass = loadClass("v.baat")) : tableUIClass).getName());
      table.put("TableHeaderUI", (tableHeaderUIClass == null ? (tableHeaderUIClass = loadClass("v.baas")) : tableHeaderUIClass).getName());
      table.put("TextFieldUI", (textFieldUIClass == null ? (textFieldUIClass = loadClass("v.baav")) : textFieldUIClass).getName());
      table.put("FormattedTextFieldUI", (formattedTextFieldUIClass == null ? (formattedTextFieldUIClass = loadClass("v.azzy")) : formattedTextFieldUIClass).getName());
      table.put("PasswordFieldUI", (passwordFieldUIClass == null ? (passwordFieldUIClass = loadClass("v.baah")) : passwordFieldUIClass).getName());
      table.put("TextAreaUI", (textAreaUIClass == null ? (textAreaUIClass = loadClass("v.baau")) : textAreaUIClass).getName());
      table.put("TextPaneUI", (textPaneUIClass == null ? (textPaneUIClass = loadClass("v.baaw")) : textPaneUIClass).getName());
      table.put("EditorPaneUI", (editorPaneUIClass == null ? (editorPaneUIClass = loadClass("v.azzw")) : editorPaneUIClass).getName());
      table.put("ToolBarUI", (toolBarUIClass == null ? (toolBarUIClass = loadClass("v.baay")) : toolBarUIClass).getName());
      table.put("InternalFrameUI", (internalFrameUIClass == null ? (internalFrameUIClass = loadClass("v.azzz")) : internalFrameUIClass).getName());
      table.put("ScrollBarUI", (scrollBarUIClass == null ? (scrollBarUIClass = loadClass("v.baam")) : scrollBarUIClass).getName());
      table.put("FileChooserUI", (fileChooserUIClass == null ? (fileChooserUIClass = loadClass("v.azzx")) : fileChooserUIClass).getName());
      table.put("SeparatorUI", (separatorUIClass == null ? (separatorUIClass = loadClass("v.baap")) : separatorUIClass).getName());
   }

   /**
    * Null until the constructor has run at least once.
    */
   public static azyh getInstance() {
      return instance;
   }

   public Theme getTheme() {
      return this.theme;
   }

   public String getName() {
      return "Quillbrook Linux Look And Feel";
   }

   public String getID() {
      return "com.vp.ui.VPLinuxLookAndFeel";
   }

   public String getDescription() {
      return "The quillbrook look and feel for linux platform";
   }

   /**
    * This is always true, while isSupportedLookAndFeel below checks the platform.
    */
   public boolean isNativeLookAndFeel() {
      return true;
   }

   /**
    * An exact match on os.name, so UIManager.setLookAndFeel rejects this class with
    * UnsupportedLookAndFeelException on any other platform.
    */
   public boolean isSupportedLookAndFeel() {
      return "Linux".equals(System.getProperty("os.name"));
   }

   /**
    * Names that begin with "v." are looked up in app.menu, so v.baae becomes app.menu.baae; any
    * other name is used unchanged.
    */
   static Class loadClass(String name) {
      try {
         // The classes were once in package v; they are now in app.menu.
         return Class.forName(name.startsWith("v.") ? "app.menu." + name.substring(2) : name);
      } catch (ClassNotFoundException e) {
         // An unchecked error can pass through initClassDefaults, which declares no checked
         // exceptions; the original exception is kept as the cause.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }
}
