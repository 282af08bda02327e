/*
 * A JButton that keeps the standard button UI delegate but never paints a border, whatever border
 * is set on it.
 */
package app.menu;

import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class PlainButton extends JButton {
   private static final long serialVersionUID = -7252794214723095349L;

   public PlainButton() {
   }

   public PlainButton(Action a) {
      super(a);
   }

   public PlainButton(Icon icon) {
      super(icon);
   }

   public PlainButton(String text, Icon icon) {
      super(text, icon);
   }

   public PlainButton(String text) {
      super(text);
   }

   /**
    * Returning the same id as JButton keeps this subclass on whichever ButtonUI the look and feel
    * registers.
    */
   public String getUIClassID() {
      return "ButtonUI";
   }

   protected void paintBorder(Graphics g) {
   }
}
