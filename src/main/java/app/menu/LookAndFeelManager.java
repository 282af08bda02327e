/*
 * Chooses and installs the Swing look and feel from application settings, and gives the index of a
 * component within its parent. The system look and feel is recorded when the class loads;
 * captureCurrentLookAndFeel can replace that with whatever is active, which it has to do before
 * installLookAndFeel switches away if that one is to be restored later.
 */
package app.menu;

import java.awt.Component;
import java.awt.Container;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class LookAndFeelManager {
   private static String defaultLookAndFeel;
   /**
    * These cache the loaded classes, so that loadClass runs only on the first use of each.
    */
   static Class linuxLafClass;
   static Class altLafClass;

   public static final void captureCurrentLookAndFeel() {
      defaultLookAndFeel = UIManager.getLookAndFeel().getClass().getName();
   }

   public static final void installLookAndFeel() throws UnsupportedLookAndFeelException {
      AppSettings settings = AppSettings.getInstance();
      String className = null;
      // When settings do not manage the look and feel, className stays null and nothing is
      // installed. The built-in option also installs nothing on a platform that is neither Linux
      // nor the alternative one.
      if (settings.isLookAndFeelManaged()) {
         if (settings.useBuiltInLookAndFeel()) {
            if (SystemUtil.isLinux()) {
               className = (linuxLafClass == null ? (linuxLafClass = loadClass("v.azyh")) : linuxLafClass).getName();
            } else if (SystemUtil.isAltLookAndFeelPlatform()) {
               className = (altLafClass == null ? (altLafClass = loadClass("v.babh")) : altLafClass).getName();
            }
         } else {
            className = defaultLookAndFeel;
         }
      }

      if (className != null) {
         // UnsupportedLookAndFeelException is not caught here and reaches the caller; the other
         // three failures are only logged.
         try {
            UIManager.setLookAndFeel(className);
         } catch (ClassNotFoundException e) {
            ErrorLog.log(e);
         } catch (InstantiationException e) {
            ErrorLog.log(e);
         } catch (IllegalAccessException e) {
            ErrorLog.log(e);
         }
      }

   }

   public static final int indexInParent(Component com) {
      Container parent = com.getParent();
      if (parent == null) {
         return -1;
      } else {
         // Compares by identity, and returns -1 when the component has no parent or is not found
         // among its parent's children.
         for(int i = parent.getComponentCount() - 1; i >= 0; --i) {
            if (parent.getComponent(i) == com) {
               return i;
            }
         }

         return -1;
      }
   }

   static Class loadClass(String name) {
      try {
         // The classes were once in package v; they are now in app.menu.
         return Class.forName(name.startsWith("v.") ? "app.menu." + name.substring(2) : name);
      } catch (ClassNotFoundException e) {
         // A missing class is turned into an unchecked error that keeps the original exception as
         // its cause.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   static {
      defaultLookAndFeel = UIManager.getSystemLookAndFeelClassName();
   }
}
